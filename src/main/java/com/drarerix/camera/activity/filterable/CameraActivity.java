/*
 * Hosts the main camera screen: a ViewPager whose page 0 is the camera fragment, a bottom tab
 * layout, and an edit overlay with back and OK buttons. showMainView and showEditView switch
 * between the two modes by toggling which controls are visible. EditPictureView and MainTabLayout
 * send CameraEvents to onProxyAction, which switches modes, logs statistics and shows or hides the
 * loading view. The back key, the status codes in onNewIntent and the results in onActivityResult
 * lead to the same mode switches.
 */
package com.drarerix.camera.activity.filterable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.MainTabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.ixvenex.ui.AdManager;
import org.ixvenex.BaseFilterActivity;
import org.ixvenex.ui.CameraActivityNoOpListener;
import org.ixvenex.ui.CameraFinishCallback;
import org.ixvenex.ui.CameraHomeTabClick;
import org.ixvenex.ui.CameraLoadingHider;
import org.ixvenex.ui.CameraMallTabClick;
import org.ixvenex.ui.CameraPageChangeListener;
import org.ixvenex.ui.CameraPagerAdapter;
import org.ixvenex.CameraStatistics;
import org.ixvenex.ui.CameraTopBackClick;
import org.ixvenex.ui.CameraTopSaveClick;
import org.ixvenex.ui.CameraEvent;
import org.ixvenex.ui.EditProxy;
import org.ixvenex.CaptureStatistics;
import org.ixvenex.ExitAdHelper;

public class CameraActivity extends BaseFilterActivity implements EditProxy {

    @BindView(R.id.gg)
    public ViewPager mViewPager;
    @BindView(R.id.gi)
    public CameraLoadingView cameraLoadingView;
    @BindView(R.id.gj)
    RelativeLayout rlEdit;
    @BindView(R.id.gl)
    ImageView mIvOk;
    @BindView(R.id.gk)
    ImageButton mIvBack;
    @BindView(R.id.gf)
    public MainTabLayout mainTabLayout;
    @BindView(R.id.gh)
    public EditPictureView editPictureView;

    /**
     * Page 0 is fetched from it and cast to CameraFragment in several methods, so page order must
     * not change.
     */
    public CameraPagerAdapter pagerAdapter;

    public Date createDate;
    public String dateText;

    /**
     * Passes -1, which onNewIntent treats like any status other than 3 or 14 and answers with
     * showMainView.
     */
    public static void start(Context context) {
        start(context, -1);
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a5);

        CameraStatistics.logCameraOpen();
        ButterKnife.bind(this);
        handleIntent(getIntent());
        // A native ad is requested once per create, after handleIntent preloads a reward ad.
        AdManager.getInstance().showNativeAdSimple("start_page", null, R.layout.f9,
                null, false);

        pagerAdapter = new CameraPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Code throughout casts getItem(0) to CameraFragment, so page 0 must stay a
        // CameraFragment.
        mViewPager.setCurrentItem(0);

        // These registrations let the edit view and the tab layout send CameraEvents here.
        editPictureView.setmIProxy(this);
        mainTabLayout.setmProxy(this);
        editPictureView.setFunctionChangeListener(new CameraActivityNoOpListener(this));

        mainTabLayout.homeTab.setOnClickListener(new CameraHomeTabClick(this));
        mainTabLayout.mallTab.setOnClickListener(new CameraMallTabClick(this));
        mIvBack.setOnClickListener(new CameraTopBackClick(this));
        mIvOk.setOnClickListener(new CameraTopSaveClick(this));
        mViewPager.addOnPageChangeListener(new CameraPageChangeListener(this));

        createDate = new Date();

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(createDate);
        CameraStatistics.logPageShow();
        createDate = calendar.getTime();
        // Formatted as year-month-day in the default time zone.
        dateText = new SimpleDateFormat("yyyy-MM-dd").format(createDate);
    }


    /**
     * Runs from both onCreate and onNewIntent, so a reward ad is preloaded on each create and each
     * new intent.
     */
    public void handleIntent(Intent intent) {
        AdManager.peekInstance().preloadRewardAd();
    }

    @Override
    public void onBackPressed() {
        if (editPictureView.getVisibility() == View.VISIBLE) {
            editPictureView.showMenuDialog();
        } else {
            CameraStatistics.logBackPressed();
            if (mViewPager.getCurrentItem() == 1) {
                mViewPager.setCurrentItem(0);
            } else {
                if (ExitAdHelper.hasExitAd()) {
                    ExitAdHelper.showExitAd(new CameraFinishCallback(this));
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field may be null if binding never ran.
        if (editPictureView != null) {
            editPictureView.pauseEditing();
        }
        ExitAdHelper.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Example: status 3 shows the camera fragment's bottom bar, then, because 3 is not 14,
        // showMainView runs. If page 0 is null for status 3, the method returns early and
        // handleIntent is skipped. Status 14 stays in edit mode, flags a pending sticker add and
        // resumes the presenter.
        super.onNewIntent(intent);
        int status = intent.getIntExtra("status", -1);
        if (status == 3) {
            CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
            if (cameraFragment == null) {
                return;
            }
            cameraFragment.setBottomBarShown(true);
        }

        if (status == 14) {
            editPictureView.pendingStickerAdd = true;
            editPictureView.resumePresenter();
        } else {
            showMainView();
        }
        handleIntent(intent);
    }

    /**
     * Returns to camera mode: hides the edit panel and loading view, shows the tabs, hides the
     * edit controls and resets the fragment's bottom bar.
     */
    void showMainView() {
        editPictureView.hidePanel();
        cameraLoadingView.hide();
        mainTabLayout.setVisibility(View.VISIBLE);

        rlEdit.setVisibility(View.INVISIBLE);
        mIvBack.setVisibility(View.INVISIBLE);
        mIvOk.setVisibility(View.INVISIBLE);

        CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
        if (cameraFragment != null) {
            cameraFragment.resetBottomBar();
        }
    }

    /**
     * Enters edit mode: resumes editing and saves the image, hides the tabs, shows the edit
     * controls and puts the camera fragment into its idle state.
     */
    void showEditView() {
        editPictureView.onResumeEditing();
        editPictureView.saveImage();

        mainTabLayout.setVisibility(View.GONE);

        rlEdit.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
        mIvOk.setVisibility(View.VISIBLE);
        CameraStatistics.logPageShow();

        CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
        if (cameraFragment != null) {
            cameraFragment.onIdle();
        }
    }

    @Override
    public void onProxyAction(CameraEvent action) {
        switch (action) {
            case TOPBACK:
                // TOPBACK and TOPSAVE act only while the edit view is visible; in camera mode they
                // do nothing.
                if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.showMenuDialog();
                }
                break;
            case TOPSAVE:
                if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.applyChanges();
                }
                break;
            case SHOWEDITFRAGMENT:
                showEditView();
                break;
            case BACKTOHOME:
                showMainView();
                // Leaving edit mode also releases the sticker source bitmap.
                StickerFragment.recycleSourceBitmap();
                break;
            case EDITSAVESTART:
                CameraStatistics.logSaveStart();
                break;
            case EDITSAVEFINISH:
                cameraLoadingView.hide();
                break;
            case DRAWPHOTE:
                // After logging, DRAWPHOTE runs the ANIMATIONEND steps too: it shows the loading
                // view and updates the sticker rotation.
                CaptureStatistics.logPhotoDrawn();
                // falls through
            case ANIMATIONEND:
                if (null != cameraLoadingView) {
                    cameraLoadingView.show();
                }
                CameraFragment cameraFragmentAnimationEnd = (CameraFragment) pagerAdapter.getItem(0);
                if (cameraFragmentAnimationEnd != null) {
                    cameraFragmentAnimationEnd.updateStickerRotation();
                }
                break;
            // This is a different constant from EDITSAVEFINISH above, which only hides the loading
            // view; this one shows it and posts a CameraLoadingHider to run 300 ms later.
            case EDITSVAEFINISH:
                cameraLoadingView.show();
                cameraLoadingView.postDelayed(new CameraLoadingHider(this), 300);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9527 is the code StoreStickersListActivity.startForResult uses; the result is also
        // forwarded to the page 0 fragment.
        if (requestCode == 9527) {
            if (editPictureView != null) {
                editPictureView.resumePresenter();
            }
            if (pagerAdapter.getItem(0) != null) {
                pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
            }
        }

        // Any code other than 102, 9527 included, also goes to
        // editPictureView.handleActivityResult. For 102, result 202 returns to camera mode and 203
        // is only logged.
        if(requestCode == 102){
            switch (resultCode) {
                case 202:
                    showMainView();
                    break;
                case 203:
                    CaptureStatistics.logResult("");
                    break;
            }
        }else if (editPictureView.handleActivityResult(requestCode, resultCode, data)) {

        }

    }
}
