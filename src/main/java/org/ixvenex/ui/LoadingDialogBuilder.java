/*
 * Fluent wrapper over one DialogBuilder. Each setter forwards to the builder and returns this so
 * calls chain, and create hands that same builder instance to a new LoadingDialog.
 */
package org.ixvenex.ui;

import android.content.Context;

/**
 * Builds a LoadingDialog; the title is the text shown beside the spinner.
 */
public class LoadingDialogBuilder {

    private final DialogBuilder builder = new DialogBuilder();

    public LoadingDialogBuilder setListener(DialogCallback listener) {
        builder.setListener(listener);
        return this;
    }

    public LoadingDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public LoadingDialog create(Context context) {
        return new LoadingDialog(context, builder);
    }
}
