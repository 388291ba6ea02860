/*
 * Photo editing screen: it decodes and processes the image at the "photo_select" path and hands
 * the edit view its proxy and the filter mode. The result is stored in StickerFragment's static
 * sourceBitmap, and onDestroy recycles it. The optional "status" extra is dispatched 500 ms later
 * through StatusDispatchRunnable, both on create and on each new intent. Edit events from the view
 * arrive through onProxyAction and show or hide the loading view or finish the screen. A share
 * result with code 202 also closes it.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.BitmapDecoder;
import org.ixvenex.ui.BitmapProcessor;
import org.ixvenex.ui.CameraEvent;
import org.ixvenex.ui.EditProxy;
import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.PhotoSourceType;
import org.ixvenex.ui.StatusDispatchRunnable;

public class PhotoEditActivity extends BaseActivity implements EditProxy {
    @BindView(R.id.gh)
    public
    EditPictureView editPictureView;
    @BindView(R.id.gi)
    public
    CameraLoadingView mLoadView;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    Handler handler = new Handler();

    /**
     * Writes into a static field shared with StickerFragment; each new intent replaces the
     * previous bitmap without recycling it here.
     */
    private void loadPhotoFromIntent(Intent intent) {
        String photoPath = intent.getStringExtra("photo_select");
        StickerFragment.sourceBitmap = BitmapProcessor.process(photoPath, BitmapDecoder.decode(this, photoPath));
    }

    public static void start(Context context, String photoPath, PhotoSourceType fromType) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("photo_select", photoPath);
        // The source type is passed as its enum ordinal.
        intent.putExtra("photo_source_type", fromType.ordinal());
        context.startActivity(intent);
    }

    public static void startWithStatus(Context context, String photoPath, PhotoSourceType fromType, int status) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("photo_select", photoPath);
        intent.putExtra("photo_source_type", fromType.ordinal());
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private void dispatchStatusDelayed(Intent intent, final boolean isCreate) {
        // Defaults to -1 when the intent carries no "status" extra; the runnable receives that
        // value and isCreate unchanged.
        final int status = intent.getIntExtra("status", -1);
        handler.postDelayed(new StatusDispatchRunnable(PhotoEditActivity.this, status, isCreate), 500);
    }

    private void initEditView(FunctionMode functionType) {
        editPictureView.setmIProxy(this);
        editPictureView.onResumeEditing();
        editPictureView.setFunctionType(functionType);
        // On create, status is dispatched only when it is positive. onNewIntent dispatches
        // whatever value is present, including -1.
        if (getIntent() != null && getIntent().getIntExtra("status", -1) > 0) {
            dispatchStatusDelayed(getIntent(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        editPictureView.handleActivityResult(requestCode, resultCode, data);
        // Request code 102 is the one ShareActivity.start uses. 203 (back from share) keeps this
        // screen open, 202 (take another photo) finishes it, and any other code does nothing.
        if (requestCode == 102 && resultCode != 203) {
            if (resultCode == 202) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it opens the edit view's menu dialog instead.
        if (editPictureView != null) {
            editPictureView.showMenuDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        ButterKnife.bind(this);
        loadPhotoFromIntent(getIntent());
        initEditView(FunctionMode.MODE_FUNCTION_FILTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap shared with StickerFragment, so it must not be used after this screen
        // is destroyed.
        StickerFragment.recycleSourceBitmap();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadPhotoFromIntent(intent);
        dispatchStatusDelayed(intent, false);
    }

    @Override
    public void onProxyAction(CameraEvent type) {
        switch (type) {
            // Save start and finish toggle the loading overlay; both BACKTOHOME and EDITSVAEFINISH
            // close the screen.
            case EDITSAVESTART:
                mLoadView.show();
                break;
            case EDITSAVEFINISH:
                mLoadView.hide();
                break;
            case BACKTOHOME:
                finish();
                break;
            case EDITSVAEFINISH:
                finish();
                break;
        }
    }
}
