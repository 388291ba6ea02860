/*
 * Inherited content and callback fields drive the dialog: onCreate inflates the layout, fills the
 * text when one was given, and wires each button to hand this dialog to the callback.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

/**
 * A message with decline and agree buttons; the answer goes to the builder's DialogCallback.
 * Without a text from the builder it shows the privacy notice.
 */
public class CommonDialog extends BaseDialog {

    public CommonDialog(Context context, DialogBuilder builder) {
        super(context, R.style.l4, builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.common_dialog);
        // With null content the text view is left untouched, so it keeps the layout's own text.
        if (content != null) {
            ((TextView) findViewById(R.id.common_dialog_text)).setText(content);
        }
        // Neither button dismisses the dialog here; closing is up to the callback, and with no
        // callback a click does nothing.
        findViewById(R.id.common_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel(CommonDialog.this);
                }
            }
        });
        findViewById(R.id.common_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm(CommonDialog.this);
                }
            }
        });
    }
}
