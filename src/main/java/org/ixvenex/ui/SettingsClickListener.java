/*
 * Opens the settings screen with the tab layout's context whenever the settings view is clicked;
 * the clicked view itself is not read.
 */
package org.ixvenex.ui;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.MainTabLayout;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {

  private final MainTabLayout tabLayout;

  public SettingsClickListener(MainTabLayout tabLayout) {
    this.tabLayout = tabLayout;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(tabLayout.getContext(), SettingsActivity.class);
    tabLayout.getContext().startActivity(intent);
  }
}
