/*
 * Dialog that shows a scrolling row of colour swatches built from a fixed palette and reports taps
 * to a ColorSelectListener. The constructor fills the item list according to the mode and draws
 * the row once; resume redraws it, and pause dismisses the dialog.
 */
package org.ixvenex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.GrafftiColorItem;
import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.ColorSelectListener;
import org.ixvenex.ui.FunctionMode;

/**
 * Colour picker of the doodle and text tools; the doodle one also offers gradients.
 */
public class EditPanel extends Dialog {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA};
    private static final int[][] GRADIENTS = {{Color.RED, Color.YELLOW}, {Color.BLUE, Color.GREEN},
            {Color.MAGENTA, Color.CYAN}};

    /**
     * Solid items come first, at indexes 0 to 9; in graffiti mode the three gradients follow at
     * indexes 10 to 12.
     */
    private final List<GrafftiColorItem> items = new ArrayList<>();
    private final LinearLayout row;
    private ColorSelectListener listener;

    public EditPanel(Context context, FunctionMode mode) {
        super(context);
        for (int color : COLORS) {
            // A solid colour is stored as both ends, so the two-colour drawable built in resume
            // paints it flat.
            items.add(new GrafftiColorItem(GraffitiColorType.SOLID, color, color));
        }
        if (mode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
            for (int[] g : GRADIENTS) {
                items.add(new GrafftiColorItem(GraffitiColorType.GRADIENT, g[0], g[1]));
            }
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        row.setId(R.id.edit_list);
        scroll.addView(row);
        setContentView(scroll);
        // Swatches are built here, so the dialog has content before any show call.
        resume();
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /** Builds the swatches. */
    public void resume() {
        // Clearing first keeps repeated resume calls from stacking duplicate swatches.
        row.removeAllViews();
        // The swatch side is 40 dp in pixels, e.g. 80 px at density 2.0, with a margin of one
        // eighth of that, 10 px, on each side.
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final GrafftiColorItem item = items.get(i);
            final int index = i;
            View swatch = new View(getContext());
            swatch.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{item.color1, item.color2}));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setListener may be called after the
                    // swatches exist; while none is set, taps do nothing.
                    if (listener != null) {
                        // The index is the item's place in the list, in the order built by the
                        // constructor.
                        listener.onColorSelected(item.type, item.color1, item.color2, index);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 8, size / 8, size / 8, size / 8);
            row.addView(swatch, lp);
        }
    }

    public void pause() {
        dismiss();
    }
}
