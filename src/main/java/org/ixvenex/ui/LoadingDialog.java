/*
 * Dialog built from a DialogBuilder that shows the loading_dialog layout with the builder's
 * content as its text. The layout must be set before the text view can be found.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

/**
 * A spinner with the builder's text.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context, DialogBuilder builder) {
        super(context, R.style.l4, builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        ((TextView) findViewById(R.id.loading_dialog_text)).setText(content);
    }
}
