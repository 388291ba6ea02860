/*
 * A crop screen for the bitmap that callers store with setSourceBitmap before starting it with
 * launch or launchFromFragment, both of which use request code 100. onCreate binds the views,
 * gives that bitmap to the GestureCropImageView inside the UCropView, and builds the ratio popup,
 * the listeners and the leave dialog, in that order. Taps rotate the image, open the ratio grid,
 * ask to leave, or save. Saving passes the cropped bitmap to StickerFragment.setSourceBitmap, sets
 * RESULT_OK and finishes. Helper listeners built with this activity reach its private state
 * through the static accessors and updateRotateAngle.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.ucrop.view.GestureCropImageView;
import com.drarerix.ucrop.view.OverlayView;
import com.drarerix.ucrop.view.UCropView;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.CloseClickListener;
import org.ixvenex.CropTransformListener;
import org.ixvenex.CustomDialog;
import org.ixvenex.CustomDialogBuilder;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.DialogCancelListener;
import org.ixvenex.DialogConfirmListener;
import org.ixvenex.RatioAdapter;
import org.ixvenex.RatioSelectListener;
import org.ixvenex.WheelScrollListener;

/**
 * Handles the clicks of the four bound buttons itself; the wheel, the ratio list, the crop view
 * and the dialog buttons get separate listener objects that are given this activity.
 */
public class PhotoCropActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The bound fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
	 * them before that.
	 */
	@BindView(R.id.hy)
	UCropView mUCropView;

	@BindView(R.id.hx)
	ImageView mIvSave;
	@BindView(R.id.hw)
	ImageView mIvNotSave;
	@BindView(R.id.i0)
	TextView mTvRotateAngle;
	@BindView(R.id.i1)
	HorizontalProgressWheelView mWheelView;
	@BindView(R.id.i2)
	ImageView mCropRatio;
	@BindView(R.id.hz)
	ImageView mIvRotate;

	/**
	 * Not bound by ButterKnife: onCreate takes both from mUCropView, so they share that view's
	 * lifetime.
	 */
	private GestureCropImageView cropImageView;
	private OverlayView overlayView;
	private PopupWindow popupWindow;
	private ImageView closeButton;
	private RecyclerView recyclerView;
	private RatioAdapter adapter;
	private ViewGroup rootView;
	private CustomDialog dialog;
	private View dialogView;
	private TextView dialogTitleView;
	private TextView saveHintView;

	/**
	 * Static, so it outlives any one activity and is shared by all of them. onCreate reads it only
	 * once, so it must be set before launch; a later change does not reach a screen that is
	 * already open.
	 */
	private static Bitmap sourceBitmap;

	/**
	 * Parallel to ratioNames: index i pairs an icon with a label, e.g. index 1 goes with "1:1".
	 * initRatioItems loops over this array's length, so ratioNames needs at least as many entries;
	 * there are six of each now.
	 */
	private static int[] ratioIcons = new int[]{
			R.drawable.lr, R.drawable.lm, R.drawable.ln, R.drawable.lq, R.drawable.lp, R.drawable.lo
	};

	private static String[] ratioNames = new String[]{
			"Free", "1:1", "16:9", "9:16", "4:3", "3:4"
	};

	/**
	 * Static and rebuilt by initRatioItems on each onCreate, so every launch starts with "Free"
	 * selected.
	 */
	private static List<CropRatioItem> ratioItems = new ArrayList<>();

	/**
	 * Builds the popup once per onCreate. It spans the full width, wraps its height and holds a
	 * three-column grid fed by RatioAdapter. The close button and the ratio selection are handled
	 * by separate listener objects that are given this activity.
	 */
	private void setupRatioPopup() {

		popupWindow = new PopupWindow();

		View ratioContainer = LayoutInflater.from(this).inflate(R.layout.ew,null);

		popupWindow.setFocusable(true);

		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.lk));

		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(ratioContainer);

		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		popupWindow.setAnimationStyle(R.style.kw);

		closeButton = (ImageView) ratioContainer.findViewById(R.id.ua);

		recyclerView = (RecyclerView) ratioContainer.findViewById(R.id.ub);

		closeButton.setOnClickListener(new CloseClickListener(this));

		// Three columns, so the six ratio items fill two rows.
		GridLayoutManager mgr = new GridLayoutManager(this,3);

		recyclerView.setLayoutManager(mgr);

		recyclerView.setClickable(true);

		adapter = new RatioAdapter(this,this);

		adapter.setListener(new RatioSelectListener(this));

		recyclerView.setAdapter(adapter);

	}

	/**
	 * Must run after onCreate has assigned cropImageView, or the last call throws a
	 * NullPointerException.
	 */
	private void setListeners() {
		mIvSave.setOnClickListener(this);
		mIvNotSave.setOnClickListener(this);
		mCropRatio.setOnClickListener(this);
		mIvRotate.setOnClickListener(this);
		mWheelView.setScrollingListener(new WheelScrollListener(this));
		cropImageView.setTransformImageListener(new CropTransformListener(this));

	}

	private void initRatioItems() {
		// the list is static, so drop the items of an earlier launch
		ratioItems.clear();
		// Only index 0 is marked selected, so exactly one item starts selected.
		for (int i = 0; i < ratioIcons.length; i++) {

			CropRatioItem ratioItem = new CropRatioItem();
			ratioItem.isSelected = i == 0;
			ratioItem.src = ratioIcons[i];
			ratioItem.ratio = ratioNames[i];
			ratioItems.add(ratioItem);
		}
	}

	/**
	 * Inflates the dialog content but does not attach it; onBackPressed sets it as the content
	 * view each time the dialog is shown. The cancel and confirm texts get listener objects that
	 * hold this activity.
	 */
	private void setupDialog(){

		dialogView = LayoutInflater.from(this).inflate(R.layout.bc,null);
		TextView cancelText = (TextView) dialogView.findViewById(R.id.l1);
		dialogTitleView = (TextView) dialogView.findViewById(R.id.kz);
		dialogTitleView.setText(getString(R.string.eg));
		saveHintView = (TextView) dialogView.findViewById(R.id.l0);
		saveHintView.setText(getString(R.string.ef));

		cancelText.setOnClickListener(new DialogCancelListener(this));
		TextView confirmText = (TextView) dialogView.findViewById(R.id.l2);
		confirmText.setOnClickListener(new DialogConfirmListener(this));

		CustomDialogBuilder dbuilder = new CustomDialogBuilder(this);
		dialog = dbuilder.create();
	}


	/**
	 * Static accessors like this one give code outside the class, such as the listeners built
	 * here, access to private fields of a given instance.
	 */
	public static PopupWindow getPopupWindow(PhotoCropActivity activity) {
		return activity.popupWindow;
	}

	public static OverlayView getOverlayView(PhotoCropActivity activity) {
		return activity.overlayView;
	}

	public static GestureCropImageView getCropImageView(PhotoCropActivity activity) {
		return activity.cropImageView;
	}

	public static RatioAdapter getAdapter(PhotoCropActivity activity) {
		return activity.adapter;
	}

	public static String[] getRatioNames() {
		return ratioNames;
	}

	public static int[] getRatioIcons() {
		return ratioIcons;
	}

	public static List getRatioItems() {
		return ratioItems;
	}

	public static CustomDialog getDialog(PhotoCropActivity activity) {
		return activity.dialog;
	}


	/**
	 * Does not call super, so Back never closes the screen by itself; it only shows the leave
	 * dialog.
	 */
	@Override
	public void onBackPressed() {
		// The content view and the width are applied after show(), on the window the dialog has
		// then.
		dialog.show();
		dialog.setContentView(dialogView);

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// Only the width changes, to 340 dp converted with DisplayUtils.dpToPx; the height keeps
		// its current value.
		lp.width = DisplayUtils.dpToPx(this, 340.0F);

		dialogWindow.setAttributes(lp);
	}

	private void showPopup() {
		// Anchored to the decor view's first child at the bottom with no offset, so it rises from
		// the screen's bottom edge.
		popupWindow.showAtLocation(rootView.getChildAt(0), Gravity.BOTTOM, 0, 0);
	}

	private void showRotateAngle(float degree) {
		// One decimal and a degree sign in the default locale, e.g. 12.34 shows as "12.3°"; in a
		// locale with a comma decimal mark it shows as "12,3°".
		mTvRotateAngle.setText(String.format(Locale.getDefault(), "%.1f\u00b0", degree));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Save: the cropped result goes into StickerFragment's static bitmap before RESULT_OK,
			// so the caller can read it when onActivityResult reports RESULT_OK.
			case R.id.hx:
				StickerFragment.setSourceBitmap(cropImageView.cropImage());
				setResult(Activity.RESULT_OK);
				finish();
				break;
			case R.id.hw:
				onBackPressed();
				break;
			case R.id.hz:
				// Each tap turns the image 90 degrees in the negative direction; four taps bring
				// it back to its start.
				cropImageView.postRotate(-90.0F);
				break;
			case R.id.i2:
				showPopup();
				break;
			default:
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, and the bind must run before any bound
		// field is read below.
		setContentView(R.layout.ah);

		ButterKnife.bind(this);

		//init
		cropImageView = mUCropView.getCropImageView();
		cropImageView.setScaleEnabled(true);
		overlayView = mUCropView.getOverlayView();
		overlayView.setFreestyleCropEnabled(true);
		// Loads the static bitmap as it stands when the screen opens; it is passed on even if it
		// is null.
		cropImageView.setImageBitmap(sourceBitmap);
		// Kept for showPopup, which anchors the popup to this view's first child.
		rootView = (ViewGroup) getWindow().getDecorView();
		initRatioItems();
		setupRatioPopup();
		setListeners();
		setupDialog();
	}


	/**
	 * Request code 100; StickerFragment reacts to RESULT_OK whatever the request code is, so it is
	 * not checked there.
	 */
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, PhotoCropActivity.class);
		activity.startActivityForResult(intent, 100);
	}

	public static void launchFromFragment(Fragment fragment){

		Intent intent = new Intent(fragment.getContext(),PhotoCropActivity.class);

		fragment.startActivityForResult(intent,100);
	}

	/**
	 * Call before launch, because onCreate reads the bitmap only once.
	 */
	public static void setSourceBitmap(Bitmap bitmap) {
		sourceBitmap = bitmap;
	}

	public static void updateRotateAngle(PhotoCropActivity activity, float currentAngle) {

		activity.showRotateAngle(currentAngle);
	}
}
