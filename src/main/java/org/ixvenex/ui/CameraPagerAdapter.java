/*
 * Supplies the two pages of the camera activity's pager. Index 0 is a CameraFragment wired to the
 * activity as both its listener and its action listener. Index 1 is a MallFragment attached to the
 * activity. Both fragments are made when the adapter is built.
 */
package org.ixvenex.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.MallFragment;

import android.support.v4.app.FragmentPagerAdapter;

public class CameraPagerAdapter extends FragmentPagerAdapter {

  final CameraActivity activity;

  /**
   * Both fragments are created once and reused for every call to getItem.
   */
  CameraFragment cameraFragment = new CameraFragment();
  BaseFragment mallFragment;

  public CameraPagerAdapter(CameraActivity activity, FragmentManager manager) {
    super(manager);
    this.activity = activity;
    cameraFragment.setListener(activity);
    cameraFragment.setActionListener(activity);
    mallFragment = new MallFragment();
    mallFragment.attach(activity);
  }

  @Override
  public int getCount() {
    // Must match the cases handled in getItem.
    return 2;
  }

  @Override
  public Fragment getItem(int index) {
    // Any index other than 0 or 1 returns null; CameraPageChangeListener checks for null before it
    // uses page 0.
    Fragment fragment = null;
    switch (index) {
      case 0:
        fragment = cameraFragment;
        break;
      case 1:
        fragment = mallFragment;
        break;
      default:
        break;
    }
    return fragment;
  }
}
