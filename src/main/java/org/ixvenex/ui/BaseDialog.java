/*
 * Dialog base that, at construction, copies the callback and three strings out of a DialogBuilder
 * into protected fields for subclasses to read.
 */
package org.ixvenex.ui;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog{

  protected String content, title, listener;

  protected DialogCallback callback;

  public BaseDialog(Context context, int themeResId,
      DialogBuilder dialogBuilder) {
    // The theme resource id goes straight to the platform Dialog constructor; the builder must be
    // non-null because its fields are read next.
    super(context, themeResId);

    callback = dialogBuilder.listener;
    title = dialogBuilder.ignored;
    content = dialogBuilder.title;
    listener = dialogBuilder.content;
  }

}
