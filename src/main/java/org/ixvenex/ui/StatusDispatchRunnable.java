/*
 * Runnable that carries a status code and a created-or-reused flag into PhotoEditActivity's
 * editPictureView when it runs.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.PhotoEditActivity;

/**
 * Applies the status the editor was started with: 13 opens the sticker tool on the last store
 * sticker, 17 the text tool with the font list. A reused editor first shows its new photo.
 */
public class StatusDispatchRunnable implements Runnable {
    private static final int STATUS_STICKER = 13;
    private static final int STATUS_FONT = 17;

    private final PhotoEditActivity activity;
    private final int status;
    private final boolean isCreate;

    public StatusDispatchRunnable(PhotoEditActivity activity, int status, boolean isCreate) {
        this.activity = activity;
        this.status = status;
        this.isCreate = isCreate;
    }

    @Override
    public void run() {
        // The run stops when the activity is finishing or editPictureView is still null, and
        // nothing is applied then.
        if (activity.isFinishing() || activity.editPictureView == null) {
            return;
        }
        // Only a reused editor, where isCreate is false, calls onResumeEditing, and it does so
        // before any mode change.
        if (!isCreate) {
            activity.editPictureView.onResumeEditing();
        }
        if (status == STATUS_STICKER) {
            activity.editPictureView.setFunctionMode(FunctionMode.MODE_FUNCTION_STICKER);
            // The pending flag is raised before resumePresenter is called. Statuses other than 13
            // and 17 change no mode at all.
            activity.editPictureView.pendingStickerAdd = true;
            activity.editPictureView.resumePresenter();
        } else if (status == STATUS_FONT) {
            activity.editPictureView.setFunctionMode(FunctionMode.MODE_FUNCTION_TEXT);
            activity.editPictureView.switchToMode(FunctionMode.MODE_FUNCTION_TEXT);
        }
    }
}
