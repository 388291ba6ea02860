/*
 * Runs the camera preview screen: it binds the preview, focus, overlay and bottom-bar views, hands
 * this fragment to helper callback and listener classes, and ties the camera to the fragment
 * lifecycle. onCreate registers a local broadcast receiver. onCreateView binds the views and sets
 * the camera callbacks. onViewCreated attaches the bar listeners and starts the orientation
 * sensor, and onResume and onPause start and stop the camera. Capture is gated by isShooting,
 * focus requests go through a shared Handler, and static accessors expose private state to the
 * helper classes.
 */
package com.drarerix.camera.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.MagicCameraView;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.OverlayView;

import it.camera.app.SweetApp;

import org.ixvenex.ui.BaseFragment;
import org.ixvenex.ui.BottomBarHelperListener;
import android.support.v4.content.LocalBroadcastManager;
import org.ixvenex.ui.CameraController;
import org.ixvenex.ui.CameraFragmentHandler;
import org.ixvenex.ui.CameraFragmentListener;
import org.ixvenex.ui.CameraOpenCallback;
import org.ixvenex.ui.CameraOrientationListener;
import org.ixvenex.ui.CameraPrepareCallback;
import org.ixvenex.ui.CameraStateCallback;
import org.ixvenex.ui.DebugLog;
import org.ixvenex.ui.DebugMarks;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.Analytics;
import org.ixvenex.ui.FilterFactory;
import org.ixvenex.ui.FilterItem;
import org.ixvenex.ui.FilterSelectedListener;
import org.ixvenex.ui.FilterType;
import org.ixvenex.ui.FocusChangeListener;
import org.ixvenex.ui.FocusRunnable;
import org.ixvenex.ui.LoadingDialog;
import org.ixvenex.ui.LoadingDialogBuilder;
import org.ixvenex.ui.LoadingDialogCallback;
import org.ixvenex.ui.PreviewImageClickListener;
import org.ixvenex.ui.RotationUtils;
import org.ixvenex.ui.ShutterClickListener;
import org.ixvenex.ui.SideImageClickListener;
import org.ixvenex.ui.StickerItemClickListener;
import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.StickerRefreshRunnable;
import org.ixvenex.ui.SwitchCameraCallback;
import org.ixvenex.ui.TakePictureCallback;
import org.ixvenex.ui.ViewUpdateReceiver;

public class CameraFragment extends BaseFragment {

    @BindView(R.id.o2)
    public MagicCameraView mMagicCameraView;
    @BindView(R.id.o3)
    public FocusView mFocusView;
    @BindView(R.id.o5)
    public CameraBottomBar mCameraBottomBar;

    @BindView(R.id.o4)
    public OverlayView overlayView;

    /**
     * Shared with helpers through getHandler. Focus runnables are posted here, and onDestroy
     * removes every pending message.
     */
    private Handler handler = new CameraFragmentHandler(this);
    /**
     * Assigned in initCamera during onCreateView. onPause and onResume call it, so they rely on
     * the view having been created.
     */
    private CameraController cameraManager;
    private CameraOrientationListener orientationListener;
    /**
     * Device orientation read by updateStickerRotation, both for the rotation calculation and for
     * the overlay.
     */
    public int orientation;
    /**
     * Listens for the local "action_update_view" broadcast from onCreate until onDestroy.
     */
    BroadcastReceiver updateReceiver = new ViewUpdateReceiver(this);
    CameraFragmentListener listener;
    /**
     * When null, focusCenter focuses a computed centre square at once; otherwise it refocuses on
     * this rectangle after a delay.
     */
    public Rect focusRect = null;
    /**
     * Set by takePicture to block a second capture, and cleared in onResume and when the main view
     * returns (resetBottomBar).
     */
    public boolean isShooting = false;

    private void clearState() {
    }

    /**
     * The "None" item is built only for its type, so the preview gets the filter for
     * FilterType.NULL. Nothing happens while the view is unbound.
     */
    public void resetFilter() {
        FilterItem item = new FilterItem(FilterType.NULL, R.drawable.md, "None", true);
        if (mMagicCameraView != null) {
            mMagicCameraView.setFilter(FilterFactory.createFilter(item.type));
        }
    }

    public void onIdle() {
    }

    /**
     * Clears the capture guard so the shutter works again, restores the bar and its filter group,
     * closes all panels, and drops the preview filter. onHiddenChanged calls it when the fragment
     * is hidden.
     */
    public void resetBottomBar() {
        isShooting = false;
        if (mCameraBottomBar != null) {
            mCameraBottomBar.resetView();
            mCameraBottomBar.setUpFilterGroup(true);
            mCameraBottomBar.hideAllPanels();
        }
        resetFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cn, null);
        // Binding must come first, because the following lines and initCamera use mMagicCameraView
        // and mCameraBottomBar.
        ButterKnife.bind(this, view);
        mMagicCameraView.setmCameraOpenListener(new CameraOpenCallback(this));
        DebugMarks.markReady();
        mCameraBottomBar.setmProxy(getProxy());
        initCamera();
        return view;
    }

    /**
     * Allows one capture at a time. The flag is set before the call, so further taps are ignored
     * until resetBottomBar or onResume clears it. The static sticker source bitmap is recycled
     * before the new shot.
     */
    public void takePicture(int orientation) {
        if (!isShooting) {
            Analytics.getInstance().logEvent("home_shoot", "0");
            isShooting = true;
            StickerFragment.recycleSourceBitmap();

            mMagicCameraView.takePicture(new TakePictureCallback(this, orientation), true);
        }

    }

    void initCamera() {
        // The controller comes from CameraController.getInstance for this context, and this
        // fragment's state callback is attached to it.
        cameraManager = CameraController.getInstance(getContext());
        cameraManager.setCallback(new CameraStateCallback(this));
        DebugLog.debug("");
        mMagicCameraView.setOnCameraPrepareListener(new CameraPrepareCallback(this));
        mMagicCameraView.setSwitchCameraCallBack(new SwitchCameraCallback(this));

    }

    /**
     * 初始化传感器
     */
    public void initOrientation() {
        // The listener is enabled only when the sensor can report orientation. It is still
        // assigned either way, so onDestroy can call disable. A listener from an earlier view is
        // disabled first.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = new CameraOrientationListener(this, this.getContext(), SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }


    // Accessors used by the helper classes bound to this fragment.
    public static CameraController getCameraManager(CameraFragment cameraFragment) {
        return cameraFragment.cameraManager;
    }

    public static Handler getHandler(CameraFragment cameraFragment) {
        return cameraFragment.handler;
    }

    public static CameraOrientationListener getOrientationListener(CameraFragment cameraFragment) {
        return cameraFragment.orientationListener;
    }

    public static void clearStateOf(CameraFragment cameraFragment) {
        cameraFragment.clearState();
    }

    /**
     * Example with a 1080-pixel screen width and density 3: the point is (540, 540), half is
     * (int)(225.0) / 2 = 112, and the rectangle is (428, 428, 652, 652). The computed square is
     * applied at once, while a stored focusRect waits 300 ms.
     */
    public void focusCenter() {
        if (focusRect == null) {
            final int screenWidth = DisplayUtils.getScreenWidth(SweetApp.getContext());
            // Both coordinates use half the screen width, so the point is the centre of a
            // width-sized square measured from the top.
            Point point = new Point(screenWidth / 2, screenWidth / 2);
            // square focus area of 75dp around the centre point
            int half = (int) (75 * getResources().getDisplayMetrics().density) / 2;
            Rect rect = new Rect(point.x - half, point.y - half, point.x + half, point.y + half);
            focusAt(rect, false);
        } else {
            focusAt(focusRect, true);
        }

    }

    public void updateFlashIcon() {


        // switchFlashMode moves to the next mode and returns it. A returned 6 shows drawable ks, 5
        // shows ku, and any other value shows kt. The mode is then logged as text.
        int flashMode = mMagicCameraView.switchFlashMode();
        int flashResId;
        if (flashMode == 6) {
            flashResId = R.drawable.ks;
        } else if (flashMode == 5) {
            flashResId = R.drawable.ku;
        } else {
            flashResId = R.drawable.kt;
        }
        mCameraBottomBar.previewImage.setImageDrawable(getResources().getDrawable(flashResId));
        Analytics.getInstance().logEvent("home_flash", flashMode + "");
    }


    public void showLoadingDialog() {
        // The dialog cannot be dismissed by the back key or by a touch outside it, and
        // LoadingDialogCallback receives its events.
        LoadingDialog dialog = new LoadingDialogBuilder()
                .setListener(new LoadingDialogCallback(this))
                .setTitle(getString(R.string.hb))
                .create(getActivity());
        dialog.setCancelable(false);
        DebugMarks.markDialogShown();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9527 closes the bottom-bar panels; every other result goes only to the
        // superclass.
        if (requestCode == 9527) {
            if (mCameraBottomBar != null) {
                mCameraBottomBar.dismissPanels();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter("action_update_view");
        // Registered before any view exists, and unregistered on the same LocalBroadcastManager in
        // onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, filter);


    }

    @Override
    public void onDestroy() {
        // Stops sensor callbacks and drops pending handler work, such as delayed FocusRunnables,
        // before the fragment goes away.
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        if (mCameraBottomBar != null) {
            mCameraBottomBar.refreshStickers();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment resets the bar and the filter, so it comes back in its default
        // state.
        if (hidden) {
            resetBottomBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview view pauses before the controller stops; onResume resumes the view before
        // starting the controller.
        mMagicCameraView.onPause();
        cameraManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A capture still flagged when the screen paused would otherwise keep the shutter blocked
        // after returning.
        isShooting = false;
        mMagicCameraView.onResume();
        cameraManager.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Panels start closed, and the overlay is put in sticker mode with conversion turned off.
        mCameraBottomBar.dismissPanels();

        overlayView.setMode(FunctionMode.MODE_FUNCTION_STICKER);
        overlayView.setCanConvert(false);


        DebugMarks.markViewCreated();

        mCameraBottomBar.stickerGroup.setOnItemClickListener(new StickerItemClickListener(this));
        mCameraBottomBar.previewImage.setOnClickListener(new PreviewImageClickListener(this));
        mCameraBottomBar.sideImage.setOnClickListener(new SideImageClickListener(this));
        mFocusView.setOnFocusChangeListener(new FocusChangeListener(this));
        // captureLayout and shutterButton each get their own ShutterClickListener, so tapping
        // either one starts the same capture path.
        mCameraBottomBar.captureLayout.setOnClickListener(new ShutterClickListener(this));
        mCameraBottomBar.filterGroup.setOnFilterSelectedListener(new FilterSelectedListener(this));
        mCameraBottomBar.shutterButton.setOnClickListener(new ShutterClickListener(this));
        mCameraBottomBar.helper.setListener(new BottomBarHelperListener(this));
        // The orientation sensor starts only after every listener is attached. initOrientation
        // disables any earlier listener first.
        initOrientation();
    }

    public void focusAt(Rect rect, boolean needDelay) {

        // Posting through handler, even with no delay, lets onDestroy cancel focus requests that
        // have not yet run.
        long timeDelay = needDelay ? 300 : 0;
        DebugLog.info("");
        handler.postDelayed(new FocusRunnable(this, rect), timeDelay);

    }


    public void setListener(CameraFragmentListener cameraFragmentListener) {
        listener = cameraFragmentListener;
    }

    /**
     * Passes the flag to applyFilterState; it does nothing before binding or after unbinding.
     */
    public void setBottomBarShown(boolean shown) {
        if (mCameraBottomBar != null) {
            DebugLog.trace();
            mCameraBottomBar.applyFilterState(shown);
        }
    }

    /**
     * Rotates the captured sticker bitmap to the current device orientation and shows it in the overlay.
     */
    public void updateStickerRotation() {
        // Adds the camera's rotation to the display rotation, then combines the sum with the
        // facing and the device orientation to get the orientation applied to the bitmap.
        float cameraRotation = mMagicCameraView.getCamerRotation() + DisplayUtils.getDisplayRotation(getActivity());
        int cameraOrientation = RotationUtils.computeOrientation(mMagicCameraView.isFrontCamera(), cameraRotation, this.orientation);

        // Works only when a sticker source bitmap exists. The static field is replaced by
        // rotateBitmap's result before the overlay shows it, and a refresh is then posted to the
        // UI thread.
        if (StickerFragment.sourceBitmap != null) {
            StickerFragment.sourceBitmap = RotationUtils.rotateBitmap(cameraOrientation, StickerFragment.sourceBitmap);
            overlayView.setSourceBitmap(StickerFragment.sourceBitmap, this.orientation);
            overlayView.refresh();

            getActivity().runOnUiThread(new StickerRefreshRunnable(this));
        }
    }

    /**
     * Hands the switch to the preview view; SwitchCameraCallback, set in initCamera, is its
     * callback.
     */
    public void toggleCamera() {

        mMagicCameraView.switchCamera();
    }
}
