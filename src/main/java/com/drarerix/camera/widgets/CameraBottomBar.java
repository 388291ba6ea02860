/*
 * Runs the camera screen's bottom bar: shutter, preview and side images, plus a filter strip and a
 * sticker strip that share one slot so at most one is open. The constructor inflates the layout,
 * looks up every child view, loads the filter list, builds the sticker manager and gives itself to
 * listener objects for the filter, sticker and more buttons. toggleFilter and toggleSticker swap
 * straight between the two strips, close the open one with the show animation, or start the hide
 * animation to open one. The static accessors let those listener classes read containerLayout and
 * set shouldAnimate.
 */
package com.drarerix.camera.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

import org.ixvenex.ui.Analytics;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.EditProxy;
import org.ixvenex.ui.LogUtil;
import org.ixvenex.ui.FilterRepository;
import org.ixvenex.ui.FilterButtonClickListener;
import org.ixvenex.ui.HideSecondaryUpdateListener;
import org.ixvenex.ui.ShowUpdateListener;
import org.ixvenex.ui.ShowAnimatorListener;
import org.ixvenex.ui.ShowSecondaryUpdateListener;
import org.ixvenex.ui.FilterStateTask;
import org.ixvenex.ui.StickerButtonClickListener;
import org.ixvenex.ui.MoreButtonClickListener;
import org.ixvenex.ui.StickerItemClickListener;
import org.ixvenex.ui.HideUpdateListener;
import org.ixvenex.ui.HideAnimatorListener;
import org.ixvenex.ui.StickerManager;

public class CameraBottomBar extends FrameLayout {
    public StickerManager helper;
    public ImageButton shutterButton;
    public ImageView previewImage;
    public RelativeLayout captureLayout;
    public ImageButton moreButton;
    public FilterHorizentationGroup filterGroup;
    public ImageButton filterButton;
    public StickerHorizontalGroup stickerGroup;
    public ImageView sideImage;
    /**
     * Set only through setmProxy and returned by getmProxy; nothing else in this class reads it.
     */
    EditProxy proxy;
    /**
     * Screen height minus getTop(), computed once in the constructor and never updated afterwards.
     */
    float bottomOffset;
    private ImageButton stickerButton;
    private RelativeLayout containerLayout;
    /**
     * Written only through the static setShouldAnimate; when true, resetPanels plays the show
     * animation after closing both strips.
     */
    private boolean shouldAnimate;
    /**
     * When true, dispatchTouchEvent swallows every touch so no child gets it.
     */
    private boolean touchDisabled;

    public CameraBottomBar(Context context) {
        this(context, null);
    }

    public CameraBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before any findViewById below, or every
        // lookup returns null.
        LayoutInflater.from(getContext()).inflate(R.layout.gg, this);
        filterButton = (ImageButton) findViewById(R.id.zu);
        stickerButton = (ImageButton) findViewById(R.id.zv);
        shutterButton = findViewById(R.id.zw);
        moreButton = (ImageButton) findViewById(R.id.zx);
        previewImage = (ImageView) findViewById(R.id.zz);
        sideImage = (ImageView) findViewById(R.id.a00);
        captureLayout = (RelativeLayout) findViewById(R.id.zy);
        filterGroup = findViewById(R.id.ok);
        stickerGroup = findViewById(R.id.oh);
        containerLayout = (RelativeLayout) findViewById(R.id.zt);
        // Passing true also scrolls the freshly loaded filter list back to its first item.
        setUpFilterGroup(true);
        initStickerGroup();
        LogUtil.info("");
        // Runs after both strips exist, so the two icons match whichever strip the layout left
        // visible.
        updateButtonIcons();
        bottomOffset =  DisplayUtils.getScreenHeight(getContext()) - getTop();
        filterButton.setOnClickListener(new FilterButtonClickListener(this));
        stickerButton.setOnClickListener(new StickerButtonClickListener(this));
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
    }

    /**
     * Starts two 300 ms animators at once, 1.0 to 2.5 and 1.0 to 2.0; their update listeners get
     * the values, and only the first has an end listener.
     */
    private void playShowAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 2.5F);
        animator.setDuration(300L);
        animator.addUpdateListener(new ShowUpdateListener(this));
        animator.addListener(new ShowAnimatorListener(this));
        animator.start();

        ValueAnimator secondAnimator = ValueAnimator.ofFloat(1.0f, 2.0f);
        secondAnimator.setDuration(300L);
        secondAnimator.addUpdateListener(new ShowSecondaryUpdateListener(this));
        secondAnimator.start();


    }

    private void initStickerGroup() {
        helper = new StickerManager(getContext());
        this.stickerGroup.setOnItemClickListener(new StickerItemClickListener(this));

    }

    // Accessors used by the listener classes.
    public static RelativeLayout getContainerLayout(CameraBottomBar bar) {
        return bar.containerLayout;
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setShouldAnimate(CameraBottomBar bar, boolean shouldAnimate) {
        bar.shouldAnimate = shouldAnimate;
        return shouldAnimate;
    }

    /**
     * Reverse of playShowAnimation: 1.0 to 0.4 and 1.0 to 0.5, both over 300 ms. The panel is
     * only handed to the end listener; nothing here makes it visible.
     */
    private void playHideAnimation(View panel) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.4F);
        animator.setDuration(300L);
        animator.addUpdateListener(new HideUpdateListener(this));
        animator.addListener(new HideAnimatorListener(this, panel));
        animator.start();

        ValueAnimator secondAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        secondAnimator.setDuration(300);
        secondAnimator.addUpdateListener(new HideSecondaryUpdateListener(this));
        secondAnimator.start();

    }

    /**
     * Closes the panels by queuing a filter state task with false, the same work
     * applyFilterState(false) does.
     */
    public void dismissPanels(){
        applyFilterState(false);
    }

    /**
     * Hides both strips and sets the two unselected icons directly rather than through
     * updateButtonIcons.
     */
    public void resetPanels(){
        filterGroup.setVisibility(View.GONE);
        stickerGroup.setVisibility(View.GONE);
        stickerButton.setImageResource(R.drawable.ne);
        filterButton.setImageResource(R.drawable.na);
        if(shouldAnimate) {
            playShowAnimation();
        }
    }
    /**
     * Returning false while touchDisabled is set means neither this bar nor any child handles the
     * event.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return this.touchDisabled ? false : super.dispatchTouchEvent(ev);
    }

    public EditProxy getmProxy() {
        return proxy;
    }

    public void toggleFilter() {
        // Captured before any visibility change, so the analytics value records the state before
        // the tap.
        boolean close = filterGroup.getVisibility() == View.VISIBLE;

        // Sticker strip open: switch straight to the filter strip with no animation.
        if (stickerGroup.getVisibility() == View.VISIBLE) {
            stickerGroup.setVisibility(View.GONE);
            filterGroup.setVisibility(View.VISIBLE);
            updateButtonIcons();
        } else {
            // Filter strip already open: close it, run the show animation and reset the icons.
            if (close) {
                filterGroup.setVisibility(View.GONE);
                playShowAnimation();
                updateButtonIcons();
            } else {
                // Neither strip open: start the hide animation with the filter strip; icons are
                // not updated here.
                playHideAnimation(filterGroup);
            }
        }

        // Logs "1" when the tap closed the filter strip or swapped away from stickers while it was
        // open, "0" otherwise; e.g. opening from nothing logs "0".
        Analytics.getInstance().logEvent("home_filter", close ? "1" : "0");


    }

    /**
     * Mirror of toggleFilter with the strips' roles swapped: switch from filters, close stickers
     * with the show animation, or open stickers through the hide animation.
     */
    public void toggleSticker() {
        boolean wasStickerVisible = stickerGroup.getVisibility() == View.VISIBLE;

        if (filterGroup.getVisibility() == View.VISIBLE) {
            filterGroup.setVisibility(View.GONE);
            stickerGroup.setVisibility(View.VISIBLE);
            updateButtonIcons();
        } else {
            if (wasStickerVisible) {
                stickerGroup.setVisibility(View.GONE);
                playShowAnimation();
                updateButtonIcons();
            } else {
                playHideAnimation(stickerGroup);
            }
        }

        // Logs "1" if the sticker strip was visible before the tap, else "0".
        Analytics.getInstance().logEvent("home_sticker", wasStickerVisible ? "1" : "0");

    }

    /**
     * Each button's icon depends only on its own strip's visibility, so this is correct after any
     * mix of visibility changes.
     */
    public void updateButtonIcons() {
        if (filterGroup.getVisibility() == View.VISIBLE) {
            filterButton.setImageResource(R.drawable.n_);
        } else {
            filterButton.setImageResource(R.drawable.na);
        }
        if (stickerGroup.getVisibility() == View.VISIBLE) {
            stickerButton.setImageResource(R.drawable.nd);
        } else {
            stickerButton.setImageResource(R.drawable.ne);
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Returns the capture layout to unit scale and the bar to zero vertical offset and full
     * opacity, whatever earlier code changed them to.
     */
    public void resetView() {
        captureLayout.setScaleY(1.0f);
        captureLayout.setScaleX(1.0f);
        setTranslationY(0.0f);
        setAlpha(1.0f);
    }



    /**
     * Does no view work itself; it wraps this bar and the flag in a FilterStateTask and hands it
     * to FilterRepository.execute.
     */
    public void applyFilterState(boolean select) {
        FilterRepository.execute(new FilterStateTask(this, select));
    }

    /**
     * Only a true value acts, resetting both panels; false is ignored.
     */
    public void setSlibStatus(boolean loaded){
        if(loaded){
            resetPanels();
        }
    }

    /**
     * Replaces the strip's filter list from FilterRepository; with scrollUp false the current
     * scroll position is left as it is.
     */
    public void setUpFilterGroup(boolean scrollUp) {
        filterGroup.setFilterList(FilterRepository.getFilters(getContext()));
        if (scrollUp) {
            filterGroup.recyclerView.scrollToPosition(0);
        }
    }

    public void setmProxy(EditProxy mProxy) {
        this.proxy = mProxy;
    }

    /**
     * Closes panels through dismissPanels, then scrolls the sticker list back to its first item.
     */
    public void hideAllPanels() {
        dismissPanels();
        stickerGroup.recyclerView.scrollToPosition(0);


    }

    /**
     * Guarded for a null sticker group; its only work is to ask that group to unregister its
     * receiver.
     */
    public void refreshStickers() {
        if (stickerGroup != null) {
            stickerGroup.unregisterReceiver();
        }
    }
}
