/*
 * Routes a tapped sticker item: a settings entry opens the sticker manager for a result, while
 * other normal entries open the filter controller showing that item.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.EditPictureView;

import org.ixvenex.StickerSelectType;

public class StickerSelectListener implements StickerSelectCallback{

  private final EditPictureView editView;

  public StickerSelectListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onItemSelected(RecyclerView.Adapter adapter,
      StickerItem stickerItem, int position) {
    // Items with no type, or of type STORE or SEARCH, are ignored here.
    if (stickerItem.getStickerSelectType() != null && stickerItem.getStickerSelectType() != StickerSelectType.STORE
        && stickerItem.getStickerSelectType() != StickerSelectType.SEARCH) {
      if(stickerItem.getStickerSelectType() == StickerSelectType.SETTINGS){
        if(editView.getContext() instanceof Activity) {
          // 9527 is the request code the result comes back with; outside an Activity context
          // nothing opens.
          StickerManagerActivity.startForResult((Activity) editView.getContext(), 9527);
        }
      }else {
        // show() is called before setStickerItem, so the panel is already open when it receives
        // the item.
        EditPictureView.getFilterController(editView).show();
        EditPictureView.getFilterController(editView).setStickerItem(stickerItem);
      }
    }
  }
}
