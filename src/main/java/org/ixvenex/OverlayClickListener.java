/*
 * Send button of the feedback screen. It copies the two text fields into the activity's feedback
 * object and hands that object to the presenter.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class OverlayClickListener implements View.OnClickListener {

    private final FeedBackActivity activity;

    public OverlayClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming turns input made only of spaces into an empty string.
        activity.feedback.content = FeedBackActivity.getContentEditText(activity).getText().toString().trim();
        activity.feedback.contact = FeedBackActivity.getContactEditText(activity).getText().toString().trim();
        // Both fields are written before sending, because the presenter receives the same shared
        // object.
        FeedBackActivity.getPresenter(activity).send(activity.feedback);
    }
}
