/*
 * Click handler that finishes the feedback activity, returning to the screen that started it, with
 * nothing sent.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedBackBackListener implements View.OnClickListener {

    private final FeedBackActivity activity;

    public FeedBackBackListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
