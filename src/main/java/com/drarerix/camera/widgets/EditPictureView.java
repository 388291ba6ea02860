/*
 * Hosts the photo editor screen: it inflates and binds its child views, shows the shared bitmap
 * kept in StickerFragment.sourceBitmap, and switches among filter, sticker, adjust, graffiti and
 * text modes, each of which shows one tool strip. Construction runs initView and then initLayout,
 * which binds the views, enters filter mode, builds the menu dialog and starts the sticker load
 * through StickerPresenter. It finishes by creating the controllers, panels and editors in
 * setupListeners. applyEdit folds the current mode's result into the shared bitmap, applyChanges
 * then posts saveRunnable to the "saveBitmap" worker, and save progress goes to an EditProxy
 * through notifySaveState. pauseEditing, resumeEditing and onResumeEditing pause and restore the
 * panels and the presenter around the host's lifecycle.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.EditMagicImageView;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import it.camera.app.SweetApp;

import java.io.File;
import java.util.List;

import org.ixvenex.ui.Analytics;
import org.ixvenex.WorkerThread;
import org.ixvenex.ImageScaleType;
import org.ixvenex.ui.EditProxy;
import org.ixvenex.ui.CameraEvent;
import org.ixvenex.StickerPresenter;
import org.ixvenex.StickerLoadView;
import org.ixvenex.EditTrace;
import org.ixvenex.EditLog;
import org.ixvenex.ui.FilterRepository;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.EditPictureViewListener;
import org.ixvenex.ui.GraffitiHorizontalListener;
import org.ixvenex.ui.TextEditListener;
import org.ixvenex.ui.TextInputListener;
import org.ixvenex.TextConfirmListener;
import org.ixvenex.ui.TextColorListener;
import org.ixvenex.ui.StickerOperationListener;
import org.ixvenex.ui.TextTypefaceListener;
import org.ixvenex.ui.EditPanelListener;
import org.ixvenex.ui.StickerEditStateListener;
import org.ixvenex.ui.ToolbarListener;
import org.ixvenex.ui.DismissClickListener;
import org.ixvenex.ui.CropListener;
import org.ixvenex.ui.MagicImageListener;
import org.ixvenex.ui.SaveImageRunnable;
import org.ixvenex.ui.SaveFinishCallback;
import org.ixvenex.ui.SaveToFileRunnable;
import org.ixvenex.ui.BackToHomeClickListener;
import org.ixvenex.ui.CollageBackgroundListener;
import org.ixvenex.ui.StickerSelectListener;
import org.ixvenex.ui.OverlayTextListener;
import org.ixvenex.ui.GraffitiListener;
import org.ixvenex.ui.GraffitiFontSizeListener;
import org.ixvenex.ui.GraffitiColorListener;
import org.ixvenex.ui.FunctionModeCallback;
import org.ixvenex.ui.FunctionMode;
import org.ixvenex.EditPanel;
import org.ixvenex.StickerController;
import org.ixvenex.FilterController;
import org.ixvenex.StickerEditor;
import org.ixvenex.TextEditor;
import org.ixvenex.AsyncFlow;
import org.ixvenex.MainThreadSchedulers;
import org.ixvenex.BackgroundSchedulers;
import org.ixvenex.CustomDialog;
import org.ixvenex.CustomDialogBuilder;

public class EditPictureView extends RelativeLayout implements View.OnClickListener, StickerLoadView {
    @BindView(R.id.o4)
    public OverlayView overlayView;
    /**
     * Null until setmIProxy is called; until then notifySaveState does nothing.
     */
    EditProxy proxy;
    @BindView(R.id.on)
    public AdjustView adjustView;
    @BindView(R.id.oi)
    public GraffitiHorizontalGroup graffitiHorizontalGroup;

    StickerPresenter presenter;
    @BindView(R.id.gz)
    public EditMagicImageView mMagicImageView;
    @BindView(R.id.ol)
    public PhotoActionBar mPhotoActionBar;
    @BindView(R.id.om)
    public AdjustBottomView mAbv;
    @BindView(R.id.og)
    public View topbar;
    @BindView(R.id.ok)
    FilterHorizentationGroup filterHorizentationGroup;
    @BindView(R.id.oh)
    StickerHorizontalGroup stickerHorizontalGroup;
    @BindView(R.id.oj)
    TextHorizontalGroup textHorizontalGroup;
    @BindView(R.id.op)
    ImageButton mIvBack;
    @BindView(R.id.oq)
    ImageButton mIvSave;
    @BindView(R.id.oo)
    View viewIndex;

    private Context context;
    private FunctionMode functionMode;
    private EditPanel graffitiPanel;
    private EditPanel textPanel;
    private StickerEditor stickerEditor;
    private TextEditor textEditor;
    private StickerController stickerController;
    private FilterController filterController;
    public int orientation;
    private String filterName;
    private View dialogView;
    private CustomDialog dialog;
    /**
     * True while the adjust bottom bar mAbv has been shown for an edit that applyChanges should
     * commit. showBottomBar sets it, and mode changes, resetFunctionUi and the back button clear
     * it.
     */
    private boolean bottomBarShowing;
    /**
     * When outside code sets this, the next onStickersLoaded selects the last sticker and then
     * clears the flag.
     */
    public boolean pendingStickerAdd;
    /**
     * Both paths are built once, at class initialization, from the external storage root.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "hiahia";
    public static final String STICKER_DIR = ROOT_DIR + File.separator + "sticker";
    private View contentView;

    private FunctionModeCallback functionChangeListener;
    /**
     * A single instance is kept, so registerSaveListener removes and posts the same runnable
     * object each time.
     */
    Runnable saveRunnable = new SaveImageRunnable(this);

    public EditPictureView(Context context) {
        super(context);
        initView(context);
    }

    public EditPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EditPictureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public static StickerEditor getStickerEditor(EditPictureView view) {
        return view.stickerEditor;
    }

    public static StickerController getStickerController(EditPictureView view) {
        return view.stickerController;
    }

    private void initLayout() {
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.ct, null);
        // Binding must come first, because every step below uses fields that ButterKnife fills
        // from contentView. setupListeners runs last, so stickerEditor, textEditor, the panels and
        // the controllers stay null during the earlier steps.
        ButterKnife.bind(this, contentView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.addView(contentView, lp);
        applyStaticBitmap();
        this.initDefaultMode();
        this.initMenuDialog();
        topbar.setVisibility(VISIBLE);
        // initDefaultMode has already entered filter mode and logged its analytics event; this
        // call applies the same mode again without logging.
        setFunctionTypeSilently(this.functionMode);
        mIvBack.setOnClickListener(this);
        mIvSave.setOnClickListener(this);
        presenter = new StickerPresenter();
        presenter.attachView(this);
        presenter.loadStickers();
        EditTrace.traceLayoutInit();
        // The start value comes from the view's tag, which the View constructor reads from the
        // android:tag attribute. "camera" gives 14, "edit" gives 13, and any other tag gives -1,
        // as does no tag at all, which is the case with the one-argument constructor.
        int startFrom = -1;
        if ("camera".equals(this.getTag())) {
            startFrom = 14;
        } else if ("edit".equals(this.getTag())) {
            startFrom = 13;
        }

        stickerHorizontalGroup.setStartFrom(startFrom);
        this.setupListeners();
    }

    private void applyStaticBitmap() {
        // Does nothing when the shared bitmap is missing or recycled, so the views keep whatever
        // they already show.
        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled() && overlayView != null) {
            overlayView.setPhotoView(StickerFragment.sourceBitmap);
            mMagicImageView.setImageBitmap(StickerFragment.sourceBitmap, ImageScaleType.CENTER_INSIDE);
        }
    }

    /**
     * Throws away the current mode's unapplied work. Filter refreshes its strip, sticker cancels
     * downloads and drops overlays, adjust resets and puts the shared bitmap back as the overlay
     * photo, and graffiti and text drop overlays. It then makes overlayView visible again and
     * hides the bottom bar along with its flag.
     */
    private void resetFunctionUi() {
        switch (functionMode) {

            case MODE_FUNCTION_FILTER:
                filterHorizentationGroup.refresh();
                break;
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.cancelDownloads();
                overlayView.clearOverlays();
                break;
            case MODE_FUNCTION_EDIT:
                adjustView.reset();
                overlayView.setPhotoView(StickerFragment.sourceBitmap);
                break;
            case MODE_FUNCTION_GRAFFITI:
            case MODE_FUNCTION_TEXT:
                overlayView.clearOverlays();
                break;
        }
        if (overlayView.getVisibility() == View.GONE) {
            overlayView.setVisibility(View.VISIBLE);
        }

        bottomBarShowing = false;
        mAbv.setVisibility(View.GONE);
    }

    /**
     * These static helpers give code outside the class access to private fields and methods; the
     * two setters return the value they store.
     */
    public static void showBottomBarOf(EditPictureView view) {
        view.showBottomBar();
    }

    public static void resetFunctionUiOf(EditPictureView view) {
        view.resetFunctionUi();
    }

    public static FilterController getFilterController(EditPictureView view) {
        return view.filterController;
    }

    public static TextEditor getTextEditor(EditPictureView view) {
        return view.textEditor;
    }

    public static EditPanel getGraffitiPanel(EditPictureView view) {
        return view.graffitiPanel;
    }

    public static String setFilterName(EditPictureView view, String name) {
        view.filterName = name;
        return name;
    }

    public static CustomDialog getDialog(EditPictureView view) {
        return view.dialog;
    }

    public static void loadImageFrom(EditPictureView view, File file) {
        view.loadImage(file);
    }

    private void loadImage(File file) {
        // The file is emitted on the io scheduler and handed, on the main thread, to a
        // SaveFinishCallback built with this view.
        AsyncFlow.just(file).subscribeOn(BackgroundSchedulers.io()).observeOn(MainThreadSchedulers.main()).subscribe(new SaveFinishCallback(this));
    }

    public static boolean setBottomBarShowing(EditPictureView view, boolean showing) {
        view.bottomBarShowing = showing;
        return showing;
    }

    /**
     * The dialog's content view is inflated here but attached only when showMenuDialog runs.
     */
    private void initMenuDialog() {
        this.dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.bc, null);
        ((TextView) this.dialogView.findViewById(R.id.l1)).setOnClickListener(new DismissClickListener(this));
        ((TextView) this.dialogView.findViewById(R.id.l2)).setOnClickListener(new BackToHomeClickListener(this));
        EditLog.log("");
        this.dialog = (new CustomDialogBuilder(this.getContext(), R.style.l4)).create();
    }

    public static void setStaticBitmap(Bitmap bmp) {
        StickerFragment.sourceBitmap = bmp;
    }

    public static EditPanel getTextPanel(EditPictureView view) {
        return view.textPanel;
    }

    private void registerSaveListener() {
        // Orientation is recorded in the public field before the runnable is posted, so it is set
        // by the time the worker can run it.
        this.orientation = SweetApp.getInstance().getOrientation();
        WorkerThread.get("saveBitmap").remove(this.saveRunnable);
        WorkerThread.get("saveBitmap").post(this.saveRunnable);
    }

    public static Context getEditContext(EditPictureView view) {
        return view.context;
    }

    private void initDefaultMode() {
        this.mPhotoActionBar.setOnBottomActionBarItemClick(new EditPictureViewListener(this));
        setFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
    }

    /**
     * Only filter mode reports a result, as a JSON-like string: a filterName of "vivid" gives
     * {filter_name:"vivid"}, and a name that was never set puts null inside the quotes. Sticker,
     * text and graffiti modes send nothing.
     */
    private void reportFunctionUsage() {
        if (this.functionMode != FunctionMode.MODE_FUNCTION_STICKER) {
            if (this.functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                Analytics.getInstance().logEventWithParams("editor_filter_result", "{filter_name:\"" + this.filterName + "\"}");
            } else if (this.functionMode == FunctionMode.MODE_FUNCTION_TEXT) {
                ;
            } else if (this.functionMode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
                ;
            }
        }

    }

    private void showBottomBar() {
        // The flag makes repeated calls harmless and keeps bottomBarShowing in step with mAbv.
        if (!this.bottomBarShowing) {
            this.mAbv.setVisibility(VISIBLE);
            this.bottomBarShowing = true;
        }

    }

    public void showMenuDialog() {
        // The dialog is shown before its content and width are set; the width is 340 dp converted
        // to pixels for this context.
        this.dialog.show();
        this.dialog.setContentView(this.dialogView);
        WindowManager.LayoutParams wl = this.dialog.getWindow().getAttributes();
        wl.width = DisplayUtils.dpToPx(this.context, 340.0F);
        this.dialog.getWindow().setAttributes(wl);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Detaches the presenter, unregisters the sticker strip and pauses each panel that exists;
     * resumeEditing undoes these steps.
     */
    public void pauseEditing() {
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (this.stickerHorizontalGroup != null) {
            this.stickerHorizontalGroup.unregisterReceiver();
        }
        if (this.stickerEditor != null) {
            this.stickerEditor.panel.pause();
        }
        if (this.graffitiPanel != null) {
            this.graffitiPanel.pause();
        }
        if (this.textPanel != null) {
            this.textPanel.pause();
        }
    }

    public void resumeEditing() {
        if (this.stickerEditor != null) {
            this.stickerEditor.panel.resume();
        }
        if (this.stickerHorizontalGroup != null && this.presenter != null) {
            // pauseEditing detaches the view, so it is attached again before loading.
            presenter.attachView(this);
            presenter.loadStickers();
        }
        if (this.textPanel != null) {
            textPanel.resume();
        }
        if (this.graffitiPanel != null) {
            graffitiPanel.resume();
        }
    }

    public EditProxy getmIProxy() {
        return proxy;
    }

    /**
     * Builds the filter list, the controllers, the panels and the editors, and connects listeners
     * built with this view to them and to the bound child views. Each object is created before its
     * listener is set, and a second call replaces all of them with new instances.
     */
    public void setupListeners() {
        filterHorizentationGroup.setFilterList(FilterRepository.getFilters(getContext()));
        filterHorizentationGroup.setOnFilterSelectedListener(new CollageBackgroundListener(this));
        EditTrace.traceListenersStart();
        this.filterController = new FilterController(this.getContext());
        this.stickerHorizontalGroup.setOnItemClickListener(new StickerSelectListener(this));
        this.filterController.setListener(new OverlayTextListener(this));
        stickerController = new StickerController(this.getContext());
        this.graffitiPanel = new EditPanel(this.getContext(), FunctionMode.MODE_FUNCTION_GRAFFITI);
        graffitiHorizontalGroup.setOnGraffitiIconClcikListen(new GraffitiListener(this));
        // The sticker controller may have no list view; in that case no item listener is attached.
        if (this.stickerController.getListView() != null) {
            this.stickerController.getListView().setOnItemClickListener(new GraffitiFontSizeListener(this));
        }

        EditLog.logSetup();
        this.graffitiPanel.setListener(new GraffitiColorListener(this));
        overlayView.setOnGraffitStartEditListener(new GraffitiHorizontalListener(this));
        this.textPanel = new EditPanel(this.getContext(), FunctionMode.MODE_FUNCTION_TEXT);
        this.stickerEditor = new StickerEditor(this.getContext());
        this.textEditor = new TextEditor(this.getContext());
        textHorizontalGroup.setmTextIconClickListenner(new TextEditListener(this));
        this.textEditor.setInputListener(new TextInputListener(this));
        this.textEditor.setConfirmListener(new TextConfirmListener(this));
        this.textPanel.setListener(new TextColorListener(this));
        overlayView.setOnTextViewClickListner(new StickerOperationListener(this));
        this.stickerEditor.setListener(new TextTypefaceListener(this));
        overlayView.setOnGraffitStartEditListener(new EditPanelListener(this));
        EditTrace.traceListenersEnd();
        overlayView.setOnStickerEditStateChangeListener(new StickerEditStateListener(this));
        mAbv.setOnBottomClickListener(new ToolbarListener(this));
        adjustView.setOnAdjustViewListener(new CropListener(this));
    }

    /**
     * Only sticker and text modes do anything here, and both rely on objects created in
     * setupListeners. Text mode opens the sticker editor's panel.
     */
    public void switchToMode(FunctionMode mode) {
        switch (mode) {
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.selectLastSticker();
                break;
            case MODE_FUNCTION_TEXT:
                stickerEditor.panel.open();
                break;
        }
    }

    public void saveImage() {
        // With no usable bitmap only EDITSAVEFINISH is sent, with no START before it, so the proxy
        // still sees the save end. Otherwise START is sent and the render is posted to the
        // "renderOriginImage" worker.
        if (StickerFragment.sourceBitmap == null || StickerFragment.sourceBitmap.isRecycled()) {
            this.notifySaveState(CameraEvent.EDITSAVEFINISH);
            return;
        }

        this.notifySaveState(CameraEvent.EDITSAVESTART);
        WorkerThread.get("renderOriginImage").post(new SaveToFileRunnable(this));
    }

    /**
     * Commits the pending edit only when the bottom bar was shown for one, but always queues the
     * save and clears the flag.
     */
    public void applyChanges() {
        if (this.bottomBarShowing) {
            this.applyEdit();
        }

        this.registerSaveListener();
        this.bottomBarShowing = false;
    }

    public void showMagicImage() {
        mMagicImageView.setVisibility(VISIBLE);
    }

    /**
     * Differs from setFunctionMode only in skipping analytics, because applyFunctionMode updates
     * both bars itself through setFunctionType.
     */
    public void setFunctionTypeSilently(FunctionMode mode) {
        applyFunctionMode(mode, false);
    }

    /**
     * Hides the editor, throws away the current mode's unapplied work, and pauses and hides the
     * filter preview.
     */
    public void hidePanel() {
        setVisibility(INVISIBLE);
        resetFunctionUi();
        mMagicImageView.onPause();
        hideMagicImage();
    }

    /**
     * Adjust mode lets adjustView apply its change and returns without logging or hiding the bar.
     * Filter mode asks the preview for its filtered bitmap asynchronously through
     * MagicImageListener. Every other mode flattens the overlay into a single bitmap, which
     * becomes both the shared source and the overlay's new base; the overlays are cleared because
     * their content is now part of that bitmap.
     */
    public void applyEdit() {
        if (functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            adjustView.apply();
        } else {
            if (this.functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                mMagicImageView.getFilteredBitmap(new MagicImageListener(this));
            } else {
                Bitmap bitmap = overlayView.getResultBitmap();
                mMagicImageView.setImageBitmap(bitmap, ImageScaleType.CENTER_INSIDE);
                overlayView.clearOverlays();
                setStaticBitmap(bitmap);
                overlayView.setPhotoView(bitmap);
            }

            EditLog.logApply("");
            reportFunctionUsage();
            mAbv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and save are ignored while the adjust bar is visible.
        if (mAbv.getVisibility() != VISIBLE) {
            switch (v.getId()) {
                case R.id.op:
                    this.showMenuDialog();
                    bottomBarShowing = false;
                    break;
                case R.id.oq:
                    this.applyChanges();
                    break;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While visible, this view consumes every touch, so views beneath it get none; when hidden
        // it returns whatever the superclass decided.
        boolean handled = super.onTouchEvent(event);
        if (getVisibility() == VISIBLE) {
            return true;
        } else {
            return handled;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    void hideMagicImage() {
        mMagicImageView.setVisibility(GONE);
    }

    void initView(Context context) {
        // The context is stored first because initLayout inflates with it. Filter mode, entered
        // during initLayout, shows the preview; it is hidden again here until onResumeEditing
        // shows it.
        this.context = context;
        initLayout();
        mMagicImageView.setVisibility(INVISIBLE);
    }

    @Override
    public void onStickersLoaded(List<StickerItem> data) {
        stickerHorizontalGroup.setData(data);
        if (pendingStickerAdd) {
            this.switchToMode(FunctionMode.MODE_FUNCTION_STICKER);
            pendingStickerAdd = false;
        }

    }

    public void notifySaveState(CameraEvent state) {
        if (proxy != null) {
            proxy.onProxyAction(state);
        }

    }

    /**
     * Updates both bars and applies the mode with analytics turned on.
     */
    public void setFunctionMode(FunctionMode mode) {
        if (mAbv != null) {
            mAbv.setFunctionType(mode);
        }
        mPhotoActionBar.setFunctionType(mode);
        applyFunctionMode(mode, true);
    }

    public void applyFunctionMode(FunctionMode mode, boolean logUmeng) {
        // The callback is told before the mode is stored, even when the mode is null. A null mode
        // or a missing overlayView stores the mode but changes nothing else.
        if (functionChangeListener != null)
            functionChangeListener.onFunctionModeChanged(mode);
        this.functionMode = mode;
        if (mode != null && overlayView != null) {
            setFunctionType(mode);
            overlayView.setMode(mode);
            this.bottomBarShowing = false;
            EditTrace.traceModeChange();
            // Each case shows exactly one of the four strips or adjustView and hides the rest;
            // only filter mode shows the preview. An analytics event is sent only when logUmeng is
            // true.
            switch (mode) {
                case MODE_FUNCTION_EDIT:
                    if (logUmeng) {
                        Analytics.getInstance().logEvent("editor_adjust", "");
                    }
                    stickerHorizontalGroup.setVisibility(View.GONE);
                    graffitiHorizontalGroup.setVisibility(View.GONE);
                    filterHorizentationGroup.setVisibility(View.GONE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(View.VISIBLE);
                    hideMagicImage();
                    // Adjust mode gives the shared bitmap to adjustView to work on.
                    adjustView.setmBitmap(StickerFragment.sourceBitmap);
                    break;
                case MODE_FUNCTION_FILTER:
                    if (logUmeng) {
                        Analytics.getInstance()
                                .logEvent("editor_filter", "");
                    }

                    stickerHorizontalGroup.setVisibility(View.GONE);
                    graffitiHorizontalGroup.setVisibility(View.GONE);
                    filterHorizentationGroup.setVisibility(View.VISIBLE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(View.GONE);
                    showMagicImage();
                    // When there is no shared bitmap, the preview keeps its previous image.
                    if (StickerFragment.sourceBitmap != null) {
                        mMagicImageView.setImageBitmap(StickerFragment.sourceBitmap, ImageScaleType.CENTER_INSIDE);
                    }

                    mMagicImageView.requestLayout();
                    break;
                case MODE_FUNCTION_STICKER:
                    if (logUmeng) {
                        Analytics.getInstance().logEvent("editor_sticker", "");
                    }

                    stickerHorizontalGroup.setVisibility(View.VISIBLE);
                    graffitiHorizontalGroup.setVisibility(View.GONE);
                    filterHorizentationGroup.setVisibility(View.GONE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(View.GONE);
                    hideMagicImage();
                    break;
                case MODE_FUNCTION_GRAFFITI:
                    if (logUmeng) {
                        Analytics.getInstance()
                                .logEvent("editor_doodle", "");
                    }

                    stickerHorizontalGroup.setVisibility(View.GONE);
                    graffitiHorizontalGroup.setVisibility(View.VISIBLE);
                    filterHorizentationGroup.setVisibility(View.GONE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(View.GONE);
                    hideMagicImage();
                    break;
                case MODE_FUNCTION_TEXT:
                    if (logUmeng) {
                        Analytics.getInstance().logEvent("editor_text", "");
                    }

                    stickerHorizontalGroup.setVisibility(View.GONE);
                    graffitiHorizontalGroup.setVisibility(View.GONE);
                    filterHorizentationGroup.setVisibility(View.GONE);
                    textHorizontalGroup.setVisibility(VISIBLE);
                    adjustView.setVisibility(View.GONE);
                    hideMagicImage();
                    break;

            }
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 16 and 17 refresh the sticker editor and then fall into the final else, so they
        // return false. Code 9527 reloads stickers whatever the result code and returns true. Code
        // 100 returns true but refreshes the adjust view and the overlay only on RESULT_OK. Every
        // other code returns false.
        boolean result = true;
        if (requestCode == 16 || requestCode == 17) {
            refreshStickerEditor();
        }
        if (requestCode == 9527) {
            presenter.loadStickers();
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                adjustView.setmBitmap(StickerFragment.sourceBitmap);
                overlayView.refresh();
            }

        } else {
            result = false;
        }

        return result;
    }

    public void refreshStickerEditor() {
        // stickerEditor must already exist; setupListeners creates it.
        if (stickerEditor.panel != null) {
            stickerEditor.panel.resume();
        }

    }

    public void setFunctionChangeListener(FunctionModeCallback functionChangeListener) {
        this.functionChangeListener = functionChangeListener;
    }

    /**
     * The null checks let this run before the views are bound, and the log call runs either way.
     */
    public void setFunctionType(FunctionMode mode) {
        if (mAbv != null) {
            mAbv.setFunctionType(mode);
        }
        EditLog.logFunctionType();
        if (mPhotoActionBar != null) {
            mPhotoActionBar.setFunctionType(mode);
        }
    }

    public void setmIProxy(EditProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void hideLoading() {
    }

    public void resumePresenter() {
        // Unlike resumeEditing, this loads stickers without attaching the view first.
        if (presenter != null) {
            presenter.loadStickers();
        }

    }

    public void onResumeEditing() {
        // Resuming hides a visible bottom bar without applying its edit. With a usable shared
        // bitmap, the views are reloaded and the editor returns to filter mode, which logs its
        // analytics event. After that the preview and this view are shown, and the preview, the
        // overlay, the panels and the presenter are resumed.
        if (mAbv.getVisibility() == VISIBLE) {
            mAbv.setVisibility(View.GONE);
        }

        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled()) {
            applyStaticBitmap();
            setFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
        }

        showMagicImage();
        this.setVisibility(View.VISIBLE);
        mMagicImageView.onResume();
        overlayView.resume();
        resumeEditing();
    }
}
