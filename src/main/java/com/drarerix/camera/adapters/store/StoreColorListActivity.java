/*
 * Colour list screen. The adapter is filled once from the AppConfig colour list and shown in a
 * three-column grid, and each tap goes to a ColorItemClickCallback bound to this activity. The
 * list is built in, so the StateView switches to CONTENT at once with no loading step.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.widgets.StateView;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.ColorItemClickCallback;
import org.ixvenex.ui.ColorListAdapter;
import org.ixvenex.ui.ColorListBackListener;
import org.ixvenex.ui.ViewState;

/**
 * Shows the store colours of the app configuration in a three-column grid.
 */
public class StoreColorListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as);

        ColorListAdapter adapter = new ColorListAdapter(this);
        adapter.addAll(AppConfig.getConfig(this).getColorItemBeanList());
        adapter.setItemClickCallback(new ColorItemClickCallback(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.iy);
        // Three columns, so the five built-in colours lay out as a row of three and a row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.gk).setOnClickListener(new ColorListBackListener(this));
        ((StateView) findViewById(R.id.iq)).setState(ViewState.CONTENT);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreColorListActivity.class));
    }
}
