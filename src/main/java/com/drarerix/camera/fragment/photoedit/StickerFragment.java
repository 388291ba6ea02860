/*
 * A photo editor over the static sourceBitmap with five modes: filter, sticker, graffiti, text and
 * adjust (MODE_FUNCTION_EDIT). onCreateView binds views and enters filter mode, onViewCreated
 * starts loading stickers, and onActivityCreated builds the panels, editors and listeners.
 * Listener objects given this fragment reach its private state through the static accessors at the
 * end. applyMode shows only the current mode's strip; the save button commits a pending edit and
 * posts saveRunnable to the "saveBitmap" worker, which writes sourceBitmap and opens
 * ShareActivity. When another activity, such as PhotoCropActivity, returns RESULT_OK, the adjust
 * and overlay views reload the static bitmap.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.MagicImageView;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.camera.widgets.PhotoActionBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import it.camera.app.SweetApp;

import java.io.IOException;
import java.util.List;

import org.ixvenex.AdjustViewListener;
import org.ixvenex.ui.BaseFragment;
import org.ixvenex.BottomActionListener;
import org.ixvenex.BottomClickListener;
import org.ixvenex.CustomDialog;
import org.ixvenex.CustomDialogBuilder;
import org.ixvenex.WorkerThread;
import org.ixvenex.FilterApplyCallback;
import org.ixvenex.ui.FilterRepository;
import org.ixvenex.FilterSelectedListener;
import org.ixvenex.ui.FunctionMode;
import org.ixvenex.GraffitiIconClickListener;
import org.ixvenex.GraffitiStartEditListener;
import org.ixvenex.MenuItemClickListener;
import org.ixvenex.EditPanel;
import org.ixvenex.ModeHelperListener;
import org.ixvenex.OverlayEditStartListener;
import org.ixvenex.OverlayTextClickListener;
import org.ixvenex.SaveCancelListener;
import org.ixvenex.SaveConfirmListener;
import org.ixvenex.ImageScaleType;
import org.ixvenex.StickerController;
import org.ixvenex.StickerControllerListener;
import org.ixvenex.StickerEditStateListener;
import org.ixvenex.StickerItemClickListener;
import org.ixvenex.StickerPresenter;
import org.ixvenex.StickerLoadView;
import org.ixvenex.StickerEditor;
import org.ixvenex.FilterController;
import org.ixvenex.TextControllerListener;
import org.ixvenex.TextEditor;
import org.ixvenex.TextEditorActionListener;
import org.ixvenex.TextEditorInputListener;
import org.ixvenex.TextIconClickListener;
import org.ixvenex.TextPainterListener;
import org.ixvenex.ui.ImageSaver;

/**
 * Acts as the sticker list's view through StickerLoadView; the presenter calls onStickersLoaded,
 * and showLoading and hideLoading do nothing.
 */
public class StickerFragment extends BaseFragment implements View.OnClickListener,StickerLoadView{

    @BindView(R.id.o4)
    public OverlayView overlayView;

    @BindView(R.id.oh) StickerHorizontalGroup stickerHorizontalGroup;
    @BindView(R.id.oi) public GraffitiHorizontalGroup graffitiHorizontalGroup;
    @BindView(R.id.oj) TextHorizontalGroup textHorizontalGroup;
    @BindView(R.id.oo) View viewIndex;
    @BindView(R.id.op) ImageView mIvBack;
    @BindView(R.id.ok) FilterHorizentationGroup filterHorizentationGroup;
    @BindView(R.id.oq) ImageView mIvSave;
    @BindView(R.id.gz) public MagicImageView mMagicImageView;
    @BindView(R.id.on) public AdjustView adjustView;

    @BindView(R.id.ol)
    public PhotoActionBar mPhotoActionBar;
    @BindView(R.id.om)
    public AdjustBottomView mAbv;
    @BindView(R.id.og)
    public View topbar;
                       
    /**
     * Set by showBottomBar, cleared by applyMode, finishEditing and the back button; finishEditing
     * commits the current edit only while it is true.
     */
    private boolean bottomBarShown;
    /**
     * Null until setupActionBar sets it to filter; applyMode stores it even when it returns early.
     */
    private FunctionMode functionMode;
    private EditPanel textPainter;
    private EditPanel graffitiHelper;
    private TextEditor textEditor;
    private StickerController menuController;
    private FilterController stickerController;
    private CustomDialog dialog;
    private StickerEditor textController;
    private View dialogView;

    /**
     * Public and static, so it is shared with PhotoCropActivity, which writes it on save, and it
     * outlives the fragment. commitEdit replaces it after overlay edits, and recycleSourceBitmap
     * releases it.
     */
    public static Bitmap sourceBitmap;

    /**
     * Read from the application in registerSaveListener just before each save is posted.
     */
    public int filterIndex;
    private SweetApp app;

    StickerPresenter presenter;

    /**
     * Every listed mode leads to applyMode; the mode must not be null, because a switch on a null
     * enum throws a NullPointerException.
     */
    private void setFunctionMode(FunctionMode functionMode) {

        if (mAbv != null) {
            mAbv.setFunctionType(functionMode);
        }
        switch (functionMode) {
            case MODE_FUNCTION_STICKER:
                applyMode(functionMode);
                break;
            case MODE_FUNCTION_GRAFFITI:
                applyMode(functionMode);
                break;
            case MODE_FUNCTION_FILTER:
                applyMode(functionMode);
                break;
            case MODE_FUNCTION_TEXT:
                applyMode(functionMode);
                break;
            case MODE_FUNCTION_EDIT:
                applyMode(functionMode);
                break;
            default:
        }
    }

    /**
     * Builds the leave dialog from the same layout PhotoCropActivity uses; showDialog attaches
     * dialogView each time it shows.
     */
    private void setupDialog(){
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.bc,null);

        TextView cancelText = (TextView) dialogView.findViewById(R.id.l1);

        cancelText.setOnClickListener(new SaveCancelListener(this));

        TextView confirmText = (TextView) dialogView.findViewById(R.id.l2);
        confirmText.setOnClickListener(new SaveConfirmListener(this));
        CustomDialogBuilder dbuilder = new CustomDialogBuilder(getContext());
        dialog = dbuilder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root view's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.ct,null);

        ButterKnife.bind(this,view);

        // Runs right after binding, so overlayView and mMagicImageView exist when the bitmap is
        // handed to them.
        refreshOverlay();

        setupActionBar();

        setupDialog();

        // The fragment's own top bar is shown only when the host is not CameraActivity.
        if(!(getContext() instanceof CameraActivity)){
            this.topbar.setVisibility(View.VISIBLE);
        }

        // setupActionBar has just set filter mode, so this applies filter mode once more.
        applyMode(this.functionMode);

        mIvBack.setOnClickListener(this);
        mIvSave.setOnClickListener(this);

        return view;
    }

    private void setupActionBar(){
        mPhotoActionBar.setOnBottomActionBarItemClick(new BottomActionListener(this));
        setFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
    }


    @Override
    public void onStickersLoaded(List<StickerItem> stickers) {
        this.stickerHorizontalGroup.setData(stickers);
    }

    /**
     * Shows first and then sets the content view, the same order PhotoCropActivity uses.
     */
    public void showDialog() {
        dialog.show();
        dialog.setContentView(this.dialogView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after the view exists, so onDestroy checks it for null
        // before detaching.
        presenter = new StickerPresenter();
        presenter.attachView(this);
        presenter.loadStickers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9527 only reloads stickers; the RESULT_OK check below runs for any request code,
        // including PhotoCropActivity's 100.
        if (requestCode == 9527) {
            this.presenter.loadStickers();
        }
        if (resultCode == Activity.RESULT_OK) {
            // Gives the adjust view and the overlay the bitmap the returning activity stored in
            // sourceBitmap.
            adjustView.setmBitmap(sourceBitmap);
            overlayView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        if(presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Re-shows the current bitmap each time the fragment becomes visible, because another
        // screen may have replaced it.
        if(!hidden) {
            refreshOverlay();
        }
    }

    private void refreshOverlay(){

        // Skips a null or recycled bitmap, since Android cannot draw a recycled one, and skips a
        // null overlayView, which means the views are not yet bound.
        if(sourceBitmap != null && !sourceBitmap.isRecycled()){
            if (overlayView != null) {
                overlayView.setPhotoView(sourceBitmap);
                mMagicImageView.setImageBitmap(sourceBitmap, ImageScaleType.CENTER_INSIDE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        // While the bottom adjust bar is visible, the back and save buttons are ignored.
        if (mAbv.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (v.getId()) {
            case R.id.op:
                showDialog();
                bottomBarShown = false;
                break;
            case R.id.oq:
                finishEditing();
                break;
            default:
        }

    }


    public static void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    /**
     * Stores app and filterIndex before posting, because saveRunnable reads app. The runnable is
     * removed from the "saveBitmap" worker before it is posted again.
     */
    private void registerSaveListener(){
        app = (SweetApp) getActivity().getApplication();
        filterIndex = app.getFilterIndex();
        WorkerThread.get("saveBitmap").remove(saveRunnable);
        WorkerThread.get("saveBitmap").post(saveRunnable);
    }

    /**
     * Writes sourceBitmap under the current time in milliseconds and opens the share screen with
     * it, as the camera's edit view does.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The file name is the current time in milliseconds as a decimal string. On
                // IOException the stack trace is printed and the share screen does not open.
                final String fileName = System.currentTimeMillis() + "";
                ImageSaver.saveImage(app, fileName, sourceBitmap, app.getOrientation());
                // Posting through a view runs ShareActivity.start on the UI thread, not on the
                // worker.
                mIvSave.post(new Runnable() {
                    @Override
                    public void run() {
                        ShareActivity.start(getActivity(), fileName, 0);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (stickerHorizontalGroup != null) {
            stickerHorizontalGroup.unregisterReceiver();
        }
        if(textController != null){
            textController.panel.pause();
        }
        if(graffitiHelper != null){
            graffitiHelper.pause();
        }
        if(textPainter != null){
            textPainter.pause();
        }
        super.onDestroyView();
    }

    /**
     * With no pending edit it saves the bitmap unchanged; with one, it commits the edit first and
     * then posts the save.
     */
    public void finishEditing() {
        if (bottomBarShown){
            commitEdit();
        }
        registerSaveListener();
        bottomBarShown = false;

    }

    /**
     * In adjust mode only adjustView.apply runs and mAbv is left as it is. Filter mode asks for
     * the filtered bitmap through FilterApplyCallback. Sticker, graffiti and text flatten the
     * overlay into a new bitmap. Every mode but adjust then hides mAbv.
     */
    public void commitEdit(){
        if(functionMode == FunctionMode.MODE_FUNCTION_EDIT){
            adjustView.apply();
        }else {
            if(functionMode == FunctionMode.MODE_FUNCTION_FILTER){
                mMagicImageView.getFilteredBitmap(new FilterApplyCallback(this));
            }else {
                // The flattened result becomes both the displayed image and the new sourceBitmap.
                // The overlays are cleared before the result is set as the overlay's base photo,
                // so the merged items are not drawn a second time on top.
                Bitmap bitmap = overlayView.getResultBitmap();
                mMagicImageView.setImageBitmap(bitmap, ImageScaleType.CENTER_INSIDE);
                overlayView.clearOverlays();
                setSourceBitmap(bitmap);
                overlayView.setPhotoView(bitmap);
            }
            mAbv.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it releases the bitmap shared with PhotoCropActivity. The field is set to null
     * only when the bitmap was not already recycled; a recycled bitmap stays referenced. System.gc
     * then runs whenever the field was non-null.
     */
    public	static	void	recycleSourceBitmap(){

        WorkerThread.get("renderOriginImage").drain();
        if(sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) {

                sourceBitmap.recycle();

                sourceBitmap = null;
            }
            System.gc();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterHorizentationGroup.setFilterList(FilterRepository.getFilters(getContext()));
        filterHorizentationGroup.setOnFilterSelectedListener(new FilterSelectedListener(this));
        stickerController = new FilterController(getContext());
        stickerHorizontalGroup.setOnItemClickListener(new StickerItemClickListener(this));
        stickerController.setListener(new StickerControllerListener(this));
        menuController = new StickerController(getContext());
        graffitiHelper = new EditPanel(getContext(),FunctionMode.MODE_FUNCTION_GRAFFITI);
        graffitiHorizontalGroup.setOnGraffitiIconClcikListen(new GraffitiIconClickListener(this));

        // The menu list view may be null, so its item listener is set only when it exists.
        if(menuController.getListView() != null){
            menuController.getListView().setOnItemClickListener(new MenuItemClickListener(this));
        }
        graffitiHelper.setListener(new ModeHelperListener(this));
        overlayView.setOnGraffitStartEditListener(new GraffitiStartEditListener(this));
        textPainter = new EditPanel(getContext(),FunctionMode.MODE_FUNCTION_TEXT);
        textController = new StickerEditor(getActivity());
        textEditor = new TextEditor(getActivity());
        textHorizontalGroup.setmTextIconClickListenner(new TextIconClickListener(this));
        textEditor.setInputListener(new TextEditorInputListener(this));
        textEditor.setConfirmListener(new TextEditorActionListener(this));
        textPainter.setListener(new TextPainterListener(this));
        overlayView.setOnTextViewClickListner(new OverlayTextClickListener(this));
        textController.setListener(new TextControllerListener(this));
        overlayView.setOnGraffitStartEditListener(new OverlayEditStartListener(this));
        overlayView.setOnStickerEditStateChangeListener(new StickerEditStateListener(this));
        mAbv.setOnBottomClickListener(new BottomClickListener(this));
        adjustView.setOnAdjustViewListener(new AdjustViewListener(this));
    }

    /**
     * Safe to call before binding; it does nothing while mAbv is null.
     */
    public void setBottomBarFunction(FunctionMode functionMode) {
        if (mAbv != null) {
            mAbv.setFunctionType(functionMode);
        }
    }

    private void showBottomBar(){

        // Only the first call after a reset shows the bar; further calls change nothing until
        // bottomBarShown is cleared.
        if(!bottomBarShown){
            mAbv.setVisibility(View.VISIBLE);
            bottomBarShown = true;
        }
    }

    /**
     * The mode is stored before the checks, so an early return on null or before binding still
     * records it. Every case shows one strip, hides the other four views and swaps the save icon;
     * any pending edit state is dropped by clearing bottomBarShown.
     */
    public void applyMode(FunctionMode mode) {
        this.functionMode = mode;
        if (mode == null) {
            return;
        }
        if(overlayView == null){
            return;
        }
        setBottomBarFunction(mode);
        overlayView.setMode(mode);
        bottomBarShown = false;
        switch (mode) {
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.setVisibility(View.VISIBLE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.r5);
                break;
            case MODE_FUNCTION_GRAFFITI:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.VISIBLE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.r4);
                break;
            case MODE_FUNCTION_FILTER:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.VISIBLE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mMagicImageView.setVisibility(View.VISIBLE);
                // Filter mode reloads the magic image from sourceBitmap, so it always starts from
                // the last committed bitmap.
                mMagicImageView.setImageBitmap(sourceBitmap, ImageScaleType.CENTER_INSIDE);
                mMagicImageView.requestLayout();
                mIvSave.setImageResource(R.drawable.r3);
                break;
            case MODE_FUNCTION_TEXT:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.VISIBLE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.r6);
                break;
            case MODE_FUNCTION_EDIT:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.VISIBLE);
                // Adjust mode gives the adjust view the current sourceBitmap each time it is
                // entered.
                adjustView.setmBitmap(sourceBitmap);
                mIvSave.setImageResource(R.drawable.jr);
                break;
        }
    }


    /**
     * Static accessors like this one give listener objects outside the class access to this
     * fragment's private state and methods.
     */
    public static void applyFunctionMode(StickerFragment fragment, FunctionMode functionMode) {
        fragment.setFunctionMode(functionMode);
    }

    public static EditPanel getGraffitiHelper(StickerFragment fragment) {
        return fragment.graffitiHelper;
    }

    public static EditPanel getTextPainter(StickerFragment fragment) {
        return fragment.textPainter;
    }

    public static TextEditor getTextEditor(StickerFragment fragment){
        return fragment.textEditor;
    }

    public static StickerController getMenuController(StickerFragment fragment){
        return fragment.menuController;
    }

    public static FilterController getStickerController(StickerFragment fragment){
        return fragment.stickerController;
    }

    public static FunctionMode getFunctionMode(StickerFragment fragment){ return fragment.functionMode; }

    /**
     * Returns the value just stored, so callers can set the flag and test it in one expression.
     */
    public static boolean setBottomBarShown(StickerFragment fragment,boolean shown){

        fragment.bottomBarShown = shown;

        return fragment.bottomBarShown;
    }

    public static void triggerShowBottomBar(StickerFragment fragment){
        fragment.showBottomBar();
    }

    public static StickerEditor getTextController(StickerFragment fragment){
        return fragment.textController;
    }

    public static CustomDialog getDialog(StickerFragment fragment){
        return fragment.dialog;
    }
}
