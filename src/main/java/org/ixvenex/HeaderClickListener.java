/*
 * Click handler for the mask list header; it passes the activity and level 0 to MaskPicker.select.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.MaskActivity;

/**
 * The header stands for "no theme" (level 0).
 */
public class HeaderClickListener implements View.OnClickListener {

    private final MaskActivity activity;

    public HeaderClickListener(MaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MaskPicker.select(activity, 0);
    }
}
