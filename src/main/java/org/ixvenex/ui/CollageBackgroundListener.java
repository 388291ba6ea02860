/*
 * Reacts to a chosen background item in the editor. It switches between the bottom bar and the
 * overlay, makes sure the image view is shown, logs the choice and applies a filter built from the
 * item's type.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;
import org.ixvenex.OnFilterSelectedListener;

public class CollageBackgroundListener implements OnFilterSelectedListener{

  private final EditPictureView editView;

  public CollageBackgroundListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onBackgroundSelected(FilterItem collageItem) {
    // An item named exactly "None" hides mAbv and shows the overlay; any other name does the
    // reverse, so one of the two is visible afterwards.
    editView.mAbv.setVisibility(
        collageItem.name.equals("None") ? View.GONE : View.VISIBLE);
    editView.overlayView.setVisibility(
        !collageItem.name.equals("None") ? View.GONE : View.VISIBLE);

    if (editView.mMagicImageView.getVisibility() == View.GONE) {
      editView.showMagicImage();
      // requestLayout follows showMagicImage so the newly shown view is measured again.
      editView.mMagicImageView.requestLayout();
    }

    Analytics.getInstance().logEvent("collage_simple_background", "");

    EditPictureView.setFilterName(editView, collageItem.name);
    editView.mMagicImageView.setFilter(FilterFactory.createFilter(collageItem.type));
  }
}
