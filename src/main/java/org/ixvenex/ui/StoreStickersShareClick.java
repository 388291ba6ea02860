/*
 * Click handler that shares to more platforms from the sticker detail activity, using a new Share
 * object on each click.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.beans.Share;

public class StoreStickersShareClick implements View.OnClickListener {

  final StoreStickersDetailActivity activity;

  public StoreStickersShareClick(StoreStickersDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new Share().shareMorePlatform(activity);
  }
}
