/*
 * Watches the feedback text field and updates the overlay's clickability after every edit; only
 * afterTextChanged acts, and the other two callbacks are left empty.
 */
package org.ixvenex;

import android.text.Editable;
import android.text.TextWatcher;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

/**
 * The send overlay takes taps only while there is some content.
 */
public class ContentTextWatcher implements TextWatcher {

    private final FeedBackActivity activity;

    public ContentTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means text made only of spaces or newlines, e.g. "  ", counts as empty and
        // leaves the overlay unclickable.
        FeedBackActivity.getOverlayLayout(activity).setClickable(s.toString().trim().length() > 0);
    }
}
