/*
 * Builds a horizontal bar of three equal-width cells: a Camera tab and a Store tab, each a title
 * stacked over a thin white indicator, then a Settings text. The tabs and indicators are public
 * fields, so other code can hook clicks and switch which indicator shows. Only the camera
 * indicator is visible at first. The settings cell gets a SettingsClickListener built around this
 * layout.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.EditProxy;
import org.ixvenex.ui.SettingsClickListener;

/**
 * Bottom tabs of the main screen: camera and store, each with an indicator bar, and a settings
 * entry.
 */
public class MainTabLayout extends LinearLayout {

    public View homeTab;
    public View mallTab;
    public View cameraTabIndicator;
    public View mallTabIndicator;
    private EditProxy proxy;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Indicators are made first because tab() places the given indicator inside the tab it
        // builds.
        cameraTabIndicator = indicator(VISIBLE);
        mallTabIndicator = indicator(GONE);
        // tab() adds each tab to this layout itself, so these calls fix the child order: Camera,
        // Store, then Settings.
        homeTab = tab("Camera", cameraTabIndicator);
        mallTab = tab("Store", mallTabIndicator);
        TextView settings = new TextView(context);
        settings.setText("Settings");
        settings.setGravity(Gravity.CENTER);
        settings.setOnClickListener(new SettingsClickListener(this));
        // Zero width with weight 1, as for the tabs, splits the bar's width into three equal
        // cells.
        addView(settings, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private View indicator(int visibility) {
        View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setVisibility(visibility);
        return view;
    }

    private View tab(String title, View indicator) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        tab.addView(text);
        tab.addView(indicator, new LayoutParams(DisplayUtils.dpToPx(getContext(), 24), DisplayUtils.dpToPx(getContext(), 2)));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    public void setmProxy(EditProxy proxy) {
        this.proxy = proxy;
    }
}
