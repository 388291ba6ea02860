/*
 * Click handler that moves the pager to page 1 and tells HomeNotifier with an empty string. It
 * then shows the mall tab indicator and hides the camera one, the reverse of CameraHomeTabClick.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraMallTabClick implements View.OnClickListener {

  final CameraActivity activity;

  public CameraMallTabClick(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mViewPager.setCurrentItem(1);
    HomeNotifier.onMallTabSelected("");
    activity.mainTabLayout.cameraTabIndicator.setVisibility(View.GONE);
    activity.mainTabLayout.mallTabIndicator.setVisibility(View.VISIBLE);
  }
  
}
