/*
 * A dialog that shows a horizontal row of brush sizes, each drawn as a dot whose text size grows
 * with the brush width. Tapping a dot reports a GraffitiFontSize for that width, plus the dot's
 * index, to the listener set on the row. The caller reaches that row through getListView.
 */
package org.ixvenex;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.GraffitiFontSize;

import org.ixvenex.ui.BrushSizeSelectListener;

/**
 * Brush-size picker of the doodle tool.
 */
public class StickerController extends Dialog {
    /**
     * Brush widths in order. A dot's index in this array is the position passed to the listener.
     */
    private static final int[] SIZES = {4, 8, 12, 16, 24};
    private final SizeListView listView;

    public StickerController(Context context) {
        super(context);
        listView = new SizeListView(context);
        setContentView(listView);
    }

    public SizeListView getListView() {
        return listView;
    }

    /** One row per size, drawn as a dot of that width. */
    public static class SizeListView extends LinearLayout {
        /**
         * Read at click time, so it may be set after the dialog is built. While it is null, taps
         * do nothing.
         */
        private BrushSizeSelectListener listener;

        SizeListView(Context context) {
            super(context);
            setId(R.id.edit_list);
            setGravity(Gravity.CENTER_VERTICAL);
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < SIZES.length; i++) {
                final GraffitiFontSize size = new GraffitiFontSize(SIZES[i]);
                final int position = i;
                TextView dot = new TextView(context);
                dot.setText("\u25CF");
                // Text size in sp is the width plus 6: width 4 gives 10 sp and width 24 gives 30
                // sp.
                dot.setTextSize(SIZES[i] + 6);
                dot.setGravity(Gravity.CENTER);
                dot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onBrushSizeSelected(size, position);
                        }
                    }
                });
                // Every dot gets the same 56 dp square cell, so only the glyph size differs
                // between rows.
                addView(dot, new LayoutParams((int) (56 * density), (int) (56 * density)));
            }
        }

        public void setOnItemClickListener(BrushSizeSelectListener listener) {
            this.listener = listener;
        }
    }
}
