/*
 * Horizontal bar of three equal text cells: cancel, the tool title and confirm. Taps on cancel or
 * confirm go to the ToolbarActionListener set by setOnBottomClickListener. setFunctionType changes
 * the middle title to match the current mode.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.ToolbarActionListener;

/**
 * Cancel / confirm bar of a pending edit, titled with the current tool.
 */
public class AdjustBottomView extends LinearLayout implements View.OnClickListener {
    public final TextView cancelView;
    public final TextView confirmView;
    private final TextView titleView;
    private ToolbarActionListener listener;

    public AdjustBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Taps on the bar, its title included, stop here instead of reaching the tool tabs below.
        setClickable(true);
        cancelView = addText(R.string.edit_cancel);
        // 0 means no text; addText skips setText, so the title stays blank until setFunctionType
        // runs.
        titleView = addText(0);
        confirmView = addText(R.string.edit_ok);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private TextView addText(int text) {
        TextView view = new TextView(getContext());
        if (text != 0) {
            view.setText(text);
        }
        view.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the bar into three equal thirds.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    public void setOnBottomClickListener(ToolbarActionListener listener) {
        this.listener = listener;
    }

    public void setFunctionType(FunctionMode mode) {
        // MODES and TITLES are parallel arrays matched by index. A mode not found in MODES leaves
        // the old title in place.
        for (int i = 0; i < PhotoActionBar.MODES.length; i++) {
            if (PhotoActionBar.MODES[i] == mode) {
                titleView.setText(PhotoActionBar.TITLES[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Only cancel and confirm have this listener, so any view other than cancel counts as
        // confirm.
        if (v == cancelView) {
            listener.onCancel(v);
        } else {
            listener.onConfirm(v);
        }
    }
}
