/*
 * Hosts a collage screen with two tabs over one list of photo paths taken from the starting
 * intent: a poster layout and a simple puzzle layout. onCreate reads the photos and an optional
 * poster id, adds both fragments hidden and shows the poster tab. Later tab changes go through
 * switchTab, which hides the current fragment and shows or adds the chosen one. Results from photo
 * pickers replace a photo by index and are passed to whichever fragment is visible. Saving either
 * captures the poster layout to a bitmap on a worker thread or hands off to the puzzle fragment.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.MyComplexLayout;

import it.camera.app.SweetApp;

import java.util.ArrayList;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.Analytics;
import org.ixvenex.PosterBuilder;
import org.ixvenex.PosterReceiver;
import org.ixvenex.SaveBitmapRunnable;
import org.ixvenex.SaveListener;
import org.ixvenex.TabCheckedListener;

public class SimplePosterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.in)
    public CameraLoadingView mClvSimpleposter;
    public int styleId;
    /**
     * Created with this activity, registered in onCreate for the "action" broadcast and
     * unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new PosterReceiver(this);
    @BindView(R.id.gk)
    ImageView mIvBack;
    @BindView(R.id.ig)
    ImageView mIvSave;
    @BindView(R.id.ih)
    RadioGroup mRgSimplePoster;
    @BindView(R.id.ij)
    RadioButton mRbSimple;
    @BindView(R.id.ii)
    RadioButton mRbPoster;
    @BindView(R.id.im)
    FrameLayout mFlContainer;
    @BindView(R.id.il)
    ImageView mIvRedLineLeft;
    @BindView(R.id.ik)
    ImageView mIvRedLineRight;
    private ArrayList<String> photos;
    /**
     * Zero means no poster was requested; a nonzero value is pushed into the poster fragment on
     * each tab switch.
     */
    private int posterId;
    /**
     * Holds the fragment last chosen by switchTab. It is compared by identity with puzzFragment
     * and posterFragment to decide where picker results and saves go.
     */
    private Fragment currentFragment;
    private PuzzFragment puzzFragment;
    private PosterFragment posterFragment;
    /**
     * Reset to null on each save click and set only on the poster tab; a non-null value there is
     * what starts the save thread.
     */
    private View captureView;
    private Bitmap bitmap;
    private String savedPath;
    private SweetApp app;

    /**
     * These static accessors expose the private bitmap, saved path and capture view to any code
     * that holds the activity.
     */
    public static Bitmap getBitmap(SimplePosterActivity activity) {
        return activity.bitmap;
    }

    public static String getSavedPath(SimplePosterActivity activity) {
        return activity.savedPath;
    }

    public static Bitmap setBitmap(SimplePosterActivity activity, Bitmap bitmap) {
        activity.bitmap = bitmap;
        return bitmap;
    }

    /**
     * Renders the given view into a new bitmap through drawViewToBitmap; the result is not stored
     * until setBitmap is called.
     */
    public static Bitmap captureBitmap(SimplePosterActivity activity, View captureView) {
        return activity.drawViewToBitmap(captureView);
    }

    public static View getCaptureView(SimplePosterActivity activity) {
        return activity.captureView;
    }

    public static String setSavedPath(SimplePosterActivity activity, String savedPath) {
        activity.savedPath = savedPath;
        return savedPath;
    }

    /**
     * Hides the visible fragment, creates the chosen tab's fragment on first use, and moves the
     * red underline to match. The fragment is shown if it is already added, otherwise it is added
     * to the container. A nonzero posterId is passed to the poster fragment on every switch, so it
     * also reaches a poster fragment that was just created.
     */
    private void switchTab(int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (currentFragment != null && !currentFragment.isHidden()) {
            transaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.ii:
                if (posterFragment == null) {
                    posterFragment = new PosterBuilder(photos).build();
                }
                currentFragment = posterFragment;
                mIvRedLineLeft.setVisibility(View.GONE);
                mIvRedLineRight.setVisibility(View.VISIBLE);
                break;
            case R.id.ij:
                if (puzzFragment == null) {
                    puzzFragment = PuzzFragment.newInstance(photos);
                }
                currentFragment = puzzFragment;
                // Only the simple tab logs an analytics event when selected.
                Analytics.getInstance().onEvent("collage_simple", "");
                mIvRedLineLeft.setVisibility(View.VISIBLE);
                mIvRedLineRight.setVisibility(View.GONE);
                break;
        }
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            transaction.add(R.id.im, currentFragment);
        }
        if (posterFragment != null && posterId != 0) {
            posterFragment.setPosterId(posterId);
        }
        transaction.commit();
    }

    /**
     * Measures the view with no size limits and lays it out at its measured size from the origin,
     * so the drawing cache has a size even for a view that was never laid out. A failure there is
     * only logged, and caching is still enabled.
     */
    private void prepareDrawingCache(View view) {
        try {
            final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setDrawingCacheEnabled(true);
    }

    private Bitmap drawViewToBitmap(View view) {
        prepareDrawingCache(view);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        // Copies the cache into a mutable ARGB_8888 bitmap before caching is turned off, because
        // disabling the cache destroys the cached bitmap.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Ensures both fragments exist, are added to the container and are hidden, so switchTab can
     * then show the one for checkedId. Each step checks the current state first, so a second call,
     * as from onNewIntent, adds nothing twice.
     */
    private void addFragments(int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (puzzFragment == null) {
            puzzFragment = PuzzFragment.newInstance(photos);
        }
        if (posterFragment == null) {
            posterFragment = new PosterBuilder(photos).build();
        }
        if (!puzzFragment.isAdded()) {
            transaction.add(R.id.im, puzzFragment);
        }
        if (!puzzFragment.isHidden()) {
            transaction.hide(puzzFragment);
        }
        if (!posterFragment.isAdded()) {
            transaction.add(R.id.im, posterFragment);
        }
        if (!posterFragment.isHidden()) {
            transaction.hide(posterFragment);
        }
        // Run now, so switchTab sees both fragments added and shows the current one.
        transaction.commitNow();
        switchTab(checkedId);
    }

    /**
     * The photos travel inside a nested bundle under "selectphotos", which onCreate and
     * onNewIntent read back.
     */
    public static void startWithPhotos(Context context, ArrayList<String> photos) {
        Intent intent = new Intent(context, SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        intent.putExtra("selectphotos", bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startWithPhotos plus a poster id; onNewIntent ignores an intent whose poster id is
     * missing or zero.
     */
    public static void startWithPoster(Context context, ArrayList<String> photos, int posterId) {
        Intent intent = new Intent(context, SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        bundle.putInt("posterId", posterId);
        intent.putExtra("selectphotos", bundle);
        context.startActivity(intent);
    }

    public static void selectTab(SimplePosterActivity activity, int tabId) {
        activity.switchTab(tabId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            String path = data.getStringExtra("photo");
            if (photos != null && photos.size() > requestCode) {
                photos.set(requestCode, path);
            }

            if(posterFragment != null){
                if (currentFragment == posterFragment) {
                    posterFragment.onActivityResult(requestCode, resultCode, data);
                }
                else if (posterFragment.mComplexLayout != null &&
                        posterFragment.mComplexLayout.photoItems != null &&
                        posterFragment.mComplexLayout.photoItems.size() > requestCode) {
                    posterFragment.mComplexLayout.photoItems.get(requestCode).setUri(path);
                }
            }

            if (currentFragment == puzzFragment) {
                puzzFragment.onActivityResult(requestCode, resultCode, data);
            } else {
                puzzFragment.clearSelection();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gk:
                finish();
                break;
            case R.id.ig:
                mClvSimpleposter.hide();
                // The style id is read fresh from the application object on every save.
                app = (SweetApp)getApplication();
                styleId = app.getStyleId();
                captureView = null;
                if (currentFragment == posterFragment) {
                    Analytics.getInstance().onEvent("collage_result", "", "" + posterFragment.getPosterId());
                    final MyComplexLayout myComplexLayout = posterFragment.mComplexLayout;
                    // Before capture, the title and bottom views are removed, all items are
                    // cleared and the selection is dropped, so none of them are drawn into the
                    // image. The layout is also pinned to its current measured size and centered
                    // in its parent.
                    myComplexLayout.removeView(myComplexLayout.titleView);
                    myComplexLayout.removeView(myComplexLayout.bottomView);
                    myComplexLayout.items.clear();
                    myComplexLayout.selectedItem = null;
                    captureView = myComplexLayout;

                    final int width = myComplexLayout.getMeasuredWidth();
                    final int height = myComplexLayout.getMeasuredHeight();
                    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    myComplexLayout.setLayoutParams(layoutParams);
                }
                // Only the poster branch sets captureView, so the background save runs just for
                // the poster tab.
                if(captureView != null){
                    new Thread(new SaveBitmapRunnable(this)).start();
                }
                // The puzzle tab saves through its own fragment, after logging how many items are
                // selected.
                if (currentFragment == puzzFragment) {
                    Analytics.getInstance().onEvent("collage_result","" + puzzFragment.getSelectedCount(),"");
                    puzzFragment.saveImage(new SaveListener(this));

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);
        ButterKnife.bind(this);
        // The intent bundle may be absent, which leaves photos null and posterId zero.
        Bundle selectPhotos = getIntent().getBundleExtra("selectphotos");
        if (selectPhotos != null) {
            photos = selectPhotos.getStringArrayList("photos");
            posterId = selectPhotos.getInt("posterId", 0);
        }
        // The poster button is checked before the tab listener is attached, so this does not
        // trigger the listener; addFragments then shows the poster tab directly.
        mRbPoster.setChecked(true);
        addFragments(mRgSimplePoster.getCheckedRadioButtonId());
        mRgSimplePoster.setOnCheckedChangeListener(new TabCheckedListener(this));
        mIvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        IntentFilter filter = new IntentFilter("action");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent changes only the poster id; the photo list from the first launch is kept.
        // With a nonzero id, the fragments are made ready again, the checked tab is shown and the
        // poster fragment is reloaded.
        Bundle selectPhotos = intent.getBundleExtra("selectphotos");
        if (selectPhotos != null) {
            posterId = selectPhotos.getInt("posterId", 0);
            if (posterId == 0) return;
            addFragments(mRgSimplePoster.getCheckedRadioButtonId());
            if (posterFragment != null) {
                posterFragment.reload(true);
            }
        }
    }
}
