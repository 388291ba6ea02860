/*
 * Holds a context and a theme id and turns them into a new CustomDialog on each create call, so
 * one builder can make several dialogs.
 */
package org.ixvenex;

import android.content.Context;

import com.selfie.beauty.plus.camera.R;

/**
 * Makes a CustomDialog; the caller sets its content view when showing it.
 */
public class CustomDialogBuilder {

    private final Context context;
    private final int themeResId;

    public CustomDialogBuilder(Context context) {
        // Without an explicit theme, R.style.l4 is used.
        this(context, R.style.l4);
    }

    public CustomDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public CustomDialog create() {
        return new CustomDialog(context, themeResId);
    }
}
