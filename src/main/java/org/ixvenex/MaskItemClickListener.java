/*
 * Turns a tap on a theme icon in MaskActivity into a theme change.
 */
package org.ixvenex;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.widgets.setting.MaskActivity;

import org.ixvenex.ui.OnRecyclerItemClickListener;

/**
 * Icon i selects theme level i + 1 and tells the settings screen.
 */
public class MaskItemClickListener implements OnRecyclerItemClickListener {

    private final MaskActivity activity;

    public MaskItemClickListener(MaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object item, int position) {
        // This is recorded before select, which finishes the activity.
        activity.selectedPosition = position;
        // Icon indices start at 0 and levels start at 1, so icon 0 picks level 1.
        MaskPicker.select(activity, position + 1);
    }
}
