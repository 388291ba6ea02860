/*
 * Builds one equal-width text tab per entry of MODES, titled from TITLES at the same index. A tab
 * tap is reported as that mode to the FunctionModeListener. setFunctionType highlights the tab
 * whose mode matches and greys the rest.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.FunctionModeListener;

/**
 * The editor's tool tabs: filter, sticker, adjust, doodle, text.
 */
public class PhotoActionBar extends LinearLayout {
    /**
     * MODES and TITLES are parallel arrays: index i gives both the mode and the title of the i-th
     * tab, so they must keep the same length and order.
     */
    static final FunctionMode[] MODES = {FunctionMode.MODE_FUNCTION_FILTER, FunctionMode.MODE_FUNCTION_STICKER,
            FunctionMode.MODE_FUNCTION_EDIT, FunctionMode.MODE_FUNCTION_GRAFFITI, FunctionMode.MODE_FUNCTION_TEXT};
    static final int[] TITLES = {R.string.edit_filter, R.string.edit_sticker, R.string.edit_adjust,
            R.string.edit_doodle, R.string.edit_text};

    private FunctionModeListener listener;

    public PhotoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MODES.length; i++) {
            final FunctionMode mode = MODES[i];
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is set are ignored.
                    if (listener != null) {
                        listener.onFunctionModeSelected(mode);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnBottomActionBarItemClick(FunctionModeListener listener) {
        this.listener = listener;
    }

    /** Marks the tab of the mode. */
    public void setFunctionType(FunctionMode mode) {
        for (int i = 0; i < MODES.length; i++) {
            // Child i is taken to be tab i, which holds while the constructor adds only these
            // tabs, in order.
            TextView tab = (TextView) getChildAt(i);
            // A mode not in MODES leaves every tab unselected and grey.
            tab.setSelected(MODES[i] == mode);
            tab.setTextColor(MODES[i] == mode ? Color.RED : Color.DKGRAY);
        }
    }
}
