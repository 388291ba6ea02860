/*
 * Icon row of the text tool. The two strings name the item map keys the base adapter reads for
 * titles and images. A tap is forwarded to the group's text tool listener, which is looked up at
 * click time.
 */
package org.ixvenex;

import android.content.Context;

import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import java.util.List;
import java.util.Map;

import org.ixvenex.ui.TextToolListener;

/**
 * Add text, colour, font.
 */
public class TextAdapter extends IconRowAdapter {
    private final TextHorizontalGroup group;

    public TextAdapter(TextHorizontalGroup group, Context context, List<Map<String, Object>> items) {
        super(context, items, "textIconTitles", "textIconImg");
        this.group = group;
    }

    @Override
    protected void onItemClick(int position) {
        TextToolListener listener = TextHorizontalGroup.getTextIconClickListener(group);
        if (listener == null) {
            return;
        }
        // Position 0 adds text, 1 opens colours, and every other position opens fonts, so a fourth
        // icon would also open fonts.
        if (position == 0) {
            listener.addText();
        } else if (position == 1) {
            listener.changeTextColor();
        } else {
            listener.changeTextFont();
        }
    }
}
