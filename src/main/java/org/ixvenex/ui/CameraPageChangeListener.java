/*
 * Keeps the bottom tab indicators in step with the pager. Page 0 shows the camera indicator and
 * any other page shows the mall one. Each selection is logged with its index, and scroll callbacks
 * are ignored.
 */
package org.ixvenex.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;

public class CameraPageChangeListener implements ViewPager.OnPageChangeListener {

  final CameraActivity activity;

  public CameraPageChangeListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int index) {
    // On page 0 the camera fragment's bottom bar is hidden. The null check guards getItem, and the
    // cast relies on page 0 holding a CameraFragment, as CameraPagerAdapter returns.
    if (index == 0 && activity.pagerAdapter.getItem(0) != null) {
      ((CameraFragment) activity.pagerAdapter.getItem(0)).setBottomBarShown(false);
    }
    //底部导航
    if(index == 0) {
      activity.mainTabLayout.cameraTabIndicator.setVisibility(View.VISIBLE);
      activity.mainTabLayout.mallTabIndicator.setVisibility(View.GONE);
    } else {
      activity.mainTabLayout.cameraTabIndicator.setVisibility(View.GONE);
      activity.mainTabLayout.mallTabIndicator.setVisibility(View.VISIBLE);
    }
    // The index is sent as text, so selecting page 1 logs "1".
    Analytics.getInstance().logSimpleEvent("home_page_selected", index + "");
  }
  
}
