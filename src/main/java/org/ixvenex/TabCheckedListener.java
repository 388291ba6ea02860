/*
 * Passes the id of the newly checked radio button to SimplePosterActivity.selectTab for the held
 * activity, so the tab switching itself happens in the activity.
 */
package org.ixvenex;

import android.widget.RadioGroup;

import com.drarerix.camera.activity.SimplePosterActivity;

public class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SimplePosterActivity activity;

    public TabCheckedListener(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SimplePosterActivity.selectTab(activity, checkedId);
    }
}
