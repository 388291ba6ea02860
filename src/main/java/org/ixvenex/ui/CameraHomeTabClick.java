/*
 * Click handler that moves the activity's pager to page 0, shows the camera tab indicator, hides
 * the mall one, and then calls HomeNotifier with an empty string.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraHomeTabClick implements View.OnClickListener {

  final CameraActivity activity;

  public CameraHomeTabClick(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mViewPager.setCurrentItem(0);
    activity.mainTabLayout.cameraTabIndicator.setVisibility(View.VISIBLE);
    activity.mainTabLayout.mallTabIndicator.setVisibility(View.GONE);
    HomeNotifier.onCameraTabSelected("");
  }
  
}
