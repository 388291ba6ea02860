/*
 * Detail screen for one ColorItemBean. onCreate reads the bean from the "color" extra that start
 * puts in, shows its name and parsed swatch, and listens on the local broadcast bus for two
 * actions. The item and the two refresh methods are private, so static bridges at the bottom hand
 * them to outside code such as the receiver object. Refreshing the screen takes updateItem
 * followed by updateViews, because updateViews only reads whatever item currently holds.
 */
package com.drarerix.camera.adapters.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.drarerix.camera.beans.store.ColorItemBean;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.ColorDetailReceiver;
import org.ixvenex.ui.ColorManager;

/**
 * Shows one store colour (name and swatch); the update broadcasts reload it from ColorManager.
 */
public class StoreColorDetailActivity extends BaseActivity {

    private ColorItemBean item;
    private TextView mTvName;
    private View mSwatch;
    /**
     * Created with this activity when the field is initialised. It is registered in onCreate and
     * unregistered in onDestroy, so it only gets broadcasts while the activity exists.
     */
    private BroadcastReceiver updateReceiver = new ColorDetailReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_color_detail);
        mTvName = (TextView) findViewById(R.id.ip);
        mSwatch = findViewById(R.id.store_color_swatch);
        findViewById(R.id.gk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The key must match the one start writes, and the updateViews call right after needs a
        // non-null item.
        item = getIntent().getParcelableExtra("color");
        updateViews();

        // Both action strings go into one filter, so either broadcast reaches the same receiver.
        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction("ACTION_COLOR");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver stops getting broadcasts once
        // the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * Looks the bean up again by its current id. When ColorManager has none, the old item stays,
     * so the screen keeps showing a bean.
     */
    private void updateItem() {
        ColorItemBean latest = ColorManager.getInstance().getColor(item.id);
        if (latest != null) {
            item = latest;
        }
    }

    private void updateViews() {
        mTvName.setText(item.getName());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example one without the leading "#".
        mSwatch.setBackgroundColor(Color.parseColor(item.getColor()));
    }

    public static void start(Context context, ColorItemBean item) {
        Intent intent = new Intent(context, StoreColorDetailActivity.class);
        intent.putExtra("color", item);
        context.startActivity(intent);
    }

    public static ColorItemBean getColorItem(StoreColorDetailActivity activity) {
        return activity.item;
    }

    public static void updateItem(StoreColorDetailActivity activity) {
        activity.updateItem();
    }

    public static void updateViews(StoreColorDetailActivity activity) {
        activity.updateViews();
    }
}
