/*
 * Both methods receive the dialog, so the receiver decides whether to dismiss it.
 */
package org.ixvenex.ui;

import android.app.Dialog;

/**
 * The two answers of a CommonDialog.
 */
public interface DialogCallback {

    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}
