/*
 * Click handler that finishes the font list activity when its back control is tapped.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class FontListBackListener implements View.OnClickListener {

    final StoreFontListActivity activity;

    public FontListBackListener(final StoreFontListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
