/*
 * Layout for one photo item. It inflates its own content and exposes the rounded image and the
 * delete views to the code that fills it.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.RoundCornerImageView;

/**
 * photo item
 */
public class PhotoItemLayout extends RelativeLayout {

  private ImageView ivDelete;

  private RoundCornerImageView imageView;

  private RelativeLayout rlDelete;

  /**
   * Each constructor passes on to the next, so initView runs once whichever way the view is
   * created, in code or from XML.
   */
  public PhotoItemLayout(Context context) {
    this(context, null);
  }

  public PhotoItemLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhotoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with this as root attaches the content to this layout, so the returned view is
    // this layout and the lookups search its children.
    View v = inflater.inflate(R.layout.go, this);
    ivDelete = (ImageView) v.findViewById(R.id.a0_);
    imageView = (RoundCornerImageView) v.findViewById(R.id.a08);
    rlDelete = (RelativeLayout) v.findViewById(R.id.a09);
  }

  /**
   * The getters return views found in initView, which are set once the constructor has run.
   */
  public ImageView getImageView() {
    return imageView;
  }

  public ImageView getIvDelete() {
    return ivDelete;
  }

  public RelativeLayout getRlDelete() {
    return rlDelete;
  }
}
