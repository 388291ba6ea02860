package org.ixvenex.ui;

import android.content.Context;

/**
 * Chained setters fill package-private fields that create() hands to a new CommonDialog.
 */
public class DialogBuilder {

  String title;
  String ignored;
  String content;

  DialogCallback listener;

  public CommonDialog create(Context context) {
    // Each call builds a fresh dialog from the builder's current values.
    return new CommonDialog(context, this);
  }

  public DialogBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public DialogBuilder setListener(DialogCallback listener) {
    this.listener = listener;
    return this;
  }
}
