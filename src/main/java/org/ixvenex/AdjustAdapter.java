/*
 * Row adapter for the adjust tools; each item's map supplies the title under iconTitle and the
 * icon under icons. A click first records the position in the group, then passes the same position
 * to the group's icon listener, if one is set.
 */
package org.ixvenex;

import android.content.Context;

import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

import java.util.List;
import java.util.Map;

public class AdjustAdapter extends IconRowAdapter {
    private final AdjustHorizontalGroup group;

    public AdjustAdapter(AdjustHorizontalGroup group, Context context, List<Map<String, Object>> items) {
        super(context, items, "iconTitle", "icons");
        this.group = group;
    }

    @Override
    protected void onItemClick(int position) {
        AdjustHorizontalGroup.setSelectedPosition(group, position);
        AdjustIconClickListener listener = AdjustHorizontalGroup.getAdjustIconClickListener(group);
        if (listener != null) {
            listener.onIconClick(position);
        }
    }
}
