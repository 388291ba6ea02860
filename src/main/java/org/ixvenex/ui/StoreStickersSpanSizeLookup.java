/*
 * Grid span lookup that gives position 0 four spans and every other position one; with a span
 * count of 4, the first item fills a row and the rest sit four to a row.
 */
package org.ixvenex.ui;

import android.support.v7.widget.GridLayoutManager;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StoreStickersSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {


  final StoreStickersDetailActivity activity;

  public StoreStickersSpanSizeLookup(StoreStickersDetailActivity activity) {
    this.activity = activity;
  }

  @Override public int getSpanSize(int position) {
    boolean first = position == 0;
    return first ? 4 : 1;
  }
  
}
