// Stand-in for the TriangleLabelView library (not on Maven Central): a corner label with a text.
package jp.shts.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TriangleLabelView extends TextView {

    public TriangleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTriangleBackgroundColor(int color) {
        // Colors the whole view, not a corner triangle.
        setBackgroundColor(color);
    }

    public void setPrimaryText(String text) {
        setText(text);
    }
}
