/*
 * Dialog subclass that only passes a theme resource id to the platform Dialog constructor.
 */
package org.ixvenex;

import android.app.Dialog;
import android.content.Context;

/**
 * A themed dialog whose content view the caller supplies.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
