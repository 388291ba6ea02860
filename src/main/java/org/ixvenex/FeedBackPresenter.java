/*
 * Builds a plain-text share intent from a feedback's content and contact, opens the system chooser
 * and then closes the feedback screen.
 */
package org.ixvenex;

import android.content.Intent;

import com.drarerix.camera.beans.AppEntity;
import com.drarerix.camera.widgets.setting.FeedBackActivity;
import com.selfie.beauty.plus.camera.R;

/**
 * Hands a feedback on to an app of the user's choice (mail, messenger...).
 */
public class FeedBackPresenter {

    private final FeedBackActivity activity;

    public FeedBackPresenter(FeedBackActivity activity) {
        this.activity = activity;
    }

    public void send(AppEntity.Feedback feedback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // A blank line separates content and contact, so the contact appears as its own paragraph
        // below the message.
        intent.putExtra(Intent.EXTRA_TEXT, feedback.content + "\n\n" + feedback.contact);
        // A null title leaves the chooser with the system's default heading; finishing right after
        // means the user does not come back to the feedback screen.
        activity.startActivity(Intent.createChooser(intent, null));
        activity.finish();
    }
}
