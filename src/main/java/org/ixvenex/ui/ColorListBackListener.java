/*
 * Click handler that finishes the color list activity, so a tap on its back control leaves the
 * screen.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreColorListActivity;

public class ColorListBackListener implements View.OnClickListener {

    final StoreColorListActivity activity;

    public ColorListBackListener(final StoreColorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
