/*
 * Screen for picking photos from the device's albums. An AlbumLoader fills the album list, which
 * is sorted; the "Camera" album's photos open first, or the album list when no such album exists.
 * switchFragment swaps between the album list fragment and a per-album photo grid in one
 * container, hiding the previous fragment each time. Chosen paths accumulate in selectedPaths with
 * a thumbnail strip and an "n/max" counter, capped at maxCount. Helper listener and callback
 * classes reach private state through the static accessors.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;
import com.drarerix.camera.fragment.PhonePhotosFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ixvenex.ui.AlbumComparator;
import org.ixvenex.ui.AlbumLoadCallback;
import org.ixvenex.ui.AlbumLoader;
import org.ixvenex.ui.AlbumNameClickListener;
import org.ixvenex.ui.BackClickListener;
import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.DeletePhotoClickListener;
import org.ixvenex.ui.PhoneAlbumsFragmentBuilder;
import org.ixvenex.ui.PhonePhotosFragmentBuilder;
import org.ixvenex.ui.PhotoItemLayout;
import org.ixvenex.ui.PhotoSelectCallback;
import org.ixvenex.ui.ScrollToEndRunnable;
import org.ixvenex.ui.SelectionListener;
import org.ixvenex.ui.StartClickListener;
import org.ixvenex.ui.ToastUtils;
import org.ixvenex.ui.ViewAnimUtils;

public class PhotoSelectActivity extends BaseActivity implements AlbumLoadCallback {

    @BindView(R.id.i6)
    public TextView mTvPhotocount;
    @BindView(R.id.i7)
    TextView mTvStart;
    @BindView(R.id.i9)
    public LinearLayout mLlSelectPhotos;
    @BindView(R.id.i5)
    RelativeLayout mRlBottom;
    @BindView(R.id.i8)
    public HorizontalScrollView mHsw;
    @BindView(R.id.gk)
    ImageView mIvBack;
    @BindView(R.id.iz)
    TextView mTvAlBumnName;
    @BindView(R.id.j2)
    ImageView mIvChange;
    @BindView(R.id.j1)
    LinearLayout mLlNameChange;
    @BindView(R.id.gr)
    TextView mTvMaxCount;
    @BindView(R.id.i3)
    RelativeLayout mRlPhotoSelect;
    /**
     * Read from the "id" extra only when a "number" extra is present; it stays 0 otherwise.
     */
    private int collageId;
    /**
     * Stores the name as given; setAlbumName shows it uppercased.
     */
    private String currentAlbumName = "Camera";
    private ArrayList<PhoneAlbumItem> albumItems;
    private PhonePhotosFragment photosFragment;
    private PhoneAlbumsFragment albumsFragment;
    private Fragment showingFragment;
    private String fromSource;
    private AlbumLoader photoLoader;
    /**
     * Ordered, and returned live by getSelectedPaths and getSelectedPathList, so callers see later
     * changes.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    private SelectionListener listener;
    /**
     * Selection cap; 5 unless a "number" extra overrides it.
     */
    private int maxCount = 5;
    /**
     * The fragment shown last, which the next switchFragment hides before showing the new one.
     */
    private Fragment currentFragment;
    public boolean isForResult = false;
    /**
     * The "number" extra, or -1 when absent, meaning the default cap applies.
     */
    private int selectNumber;

    /**
     * Picks the disabled style for an empty selection and the enabled style otherwise; it must run
     * after every change to selectedPaths.
     */
    private void updateStartButton() {
        if (selectedPaths.size() == 0) {
            mTvStart.setTextColor(getResources().getColor(R.color.fk));
            mTvStart.setBackgroundResource(R.drawable.dh);
        } else {
            mTvStart.setTextColor(getResources().getColor(R.color.bm));
            mTvStart.setBackgroundResource(R.drawable.b9);
        }
    }

    public static String getCurrentAlbumName(PhotoSelectActivity activity) {
        return activity.currentAlbumName;
    }

    public static ArrayList<PhoneAlbumItem> getAlbumItems(PhotoSelectActivity activity) {
        return activity.albumItems;
    }

    public static int getCollageId(PhotoSelectActivity activity) {
        return activity.collageId;
    }

    public static ArrayList<String> getSelectedPathList(PhotoSelectActivity activity) {
        return activity.selectedPaths;
    }

    public static SelectionListener getListener(PhotoSelectActivity activity) {
        return activity.listener;
    }

    public static Fragment getShowingFragment(PhotoSelectActivity activity) {
        return activity.showingFragment;
    }

    public static int getSelectNumber(PhotoSelectActivity activity) {
        return activity.selectNumber;
    }

    public static void selectPhoto(PhotoSelectActivity activity, String path) {
        activity.addSelectedPhoto(path);
    }

    public static String getFromSource(PhotoSelectActivity activity) {
        return activity.fromSource;
    }

    public static void refreshStartButton(PhotoSelectActivity activity) {
        activity.updateStartButton();
    }

    /**
     * Example: with selectNumber 3 and two paths chosen, size 2 < 3, so a thumbnail is added and
     * the counter reads "3" and "/3" plus the suffix string. With three chosen, a toast reports
     * the limit of 3 instead. Paths are not checked for duplicates, so choosing one twice adds two
     * entries.
     */
    private void addSelectedPhoto(String path) {
        int size = selectedPaths.size();
        if (selectNumber != -1) {
            maxCount = selectNumber;
        }
        if (size < maxCount) {
            PhotoItemLayout photoItemLayout = new PhotoItemLayout(this);
            Glide.with(this).load(new File(path)).centerCrop().into(photoItemLayout.getImageView());
            // The delete listener gets this item's view and path so it can undo exactly this
            // entry.
            photoItemLayout.getRlDelete().setOnClickListener(new DeletePhotoClickListener(this, photoItemLayout, path));
            mLlSelectPhotos.addView(photoItemLayout);
            selectedPaths.add(path);
            if (listener != null) {
                listener.onSelectionChanged(selectedPaths);
            }
            mTvPhotocount.setVisibility(View.VISIBLE);
            mTvMaxCount.setVisibility(View.VISIBLE);
            if (selectedPaths.size() == 0) {
                mTvPhotocount.setText("");
                mTvMaxCount.setText(R.string.hu);
            } else {
                mTvPhotocount.setText("" + selectedPaths.size());
                mTvMaxCount.setText("/" + maxCount + getString(R.string.hv));
            }
            updateStartButton();
            // Scrolls the strip to its end 100 ms later, giving the newly added thumbnail time to
            // be laid out first.
            mLlSelectPhotos.postDelayed(new ScrollToEndRunnable(this), 100L);
        } else {
            ToastUtils.show(this, getString(R.string.ht, String.valueOf(maxCount)));
        }
    }

    /**
     * Used for collages: number sets the cap and id the collage id that onCreate reads back.
     */
    public static void startForCollage(Context context, int number, int collageId) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("from", "from_collage");
        intent.putExtra("number", number);
        intent.putExtra("id", collageId);
        context.startActivity(intent);
    }

    /**
     * Without a "number" extra the cap stays at 5.
     */
    public static void startFrom(Context context, String from) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private void bindClickListeners() {
        mIvBack.setOnClickListener(new BackClickListener(this));
        mLlNameChange.setOnClickListener(new AlbumNameClickListener(this));
    }

    @Override
    public void onAlbumsLoaded(ArrayList<PhoneAlbumItem> phoneAlbumItems) {
        albumItems = phoneAlbumItems;
        Collections.sort(albumItems, new AlbumComparator(this));
        Bundle args = new Bundle();
        boolean findCamera = false;
        for (PhoneAlbumItem album : albumItems) {
            if ("Camera".equalsIgnoreCase(album.getName())) {
                args.putParcelable("phoneAlbum", album);
                // fromSource is passed as the title argument of the photo fragment.
                switchFragment(album.getName().toUpperCase(), fromSource, args);
                findCamera = true;
                break;
            }
        }
        if (!findCamera) {
            args.putParcelableArrayList("phoneAlbumlist", phoneAlbumItems);
            switchFragment("album_type", fromSource, args);
            rotateChangeIcon(0, 180);
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadStop() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aj);
        ButterKnife.bind(this);
        mLlNameChange.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The "from" value drives both the bottom bar's visibility and what the fragments receive.
        fromSource = intent.getStringExtra("from");
        isForResult = intent.getBooleanExtra("isforresult", false);
        selectNumber = getIntent().getIntExtra("number", -1);
        if (selectNumber != -1) {
            maxCount = selectNumber;
            collageId = getIntent().getIntExtra("id", 0);
        }
        // Edit and store sources hide the bottom bar with its counter and start button, collage
        // shows it, and any other source leaves the layout's default.
        if ("from_edit".equalsIgnoreCase(fromSource) || "from_sticker_store".equalsIgnoreCase(fromSource) || "from_font_store".equalsIgnoreCase(fromSource)) {
            mRlBottom.setVisibility(View.GONE);
        } else {
            if ("from_collage".equalsIgnoreCase(fromSource)) {
                mRlBottom.setVisibility(View.VISIBLE);
            }
        }
        // Album loading starts before the counter and start button are set up; its callback later
        // chooses the first fragment.
        initPhotoLoader();
        mTvPhotocount.setText("0");
        // Example: with no "number" extra the label reads "/5" plus the suffix string.
        mTvMaxCount.setText("/" + maxCount + getString(R.string.hv));
        mTvStart.setOnClickListener(new StartClickListener(this));
        updateStartButton();
        bindClickListeners();
    }

    private void initPhotoLoader() {
        photoLoader = new AlbumLoader();
        photoLoader.setCallback(this);
        photoLoader.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader created in onCreate so its callback stops after destruction.
        photoLoader.release();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void rotateChangeIcon(float fromDegrees, float toDegrees) {
        // Animation lasts 500 ms.
        ViewAnimUtils.rotate(mIvChange, fromDegrees, toDegrees, 500);
    }

    public void setAlbumName(String albumName) {
        mTvAlBumnName.setText(albumName.toUpperCase());
        currentAlbumName = albumName;
    }

    /**
     * The "album_type" tag reuses the album list fragment already in the manager, or adds one
     * under that tag, on a dark gray (40,40,40) background. Every other tag builds a fresh photo
     * grid that replaces the container's content, so the tag itself is ignored there. With null
     * args that grid gets an empty PhoneAlbumItem. The previous fragment is hidden and the chosen
     * one shown in the same transaction.
     */
    public void switchFragment(String tag, String title, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        int color = Color.WHITE;
        if ("album_type".equals(tag)) {
            color = Color.rgb(40, 40, 40);
            if (fragment == null) {
                albumsFragment = new PhoneAlbumsFragmentBuilder(albumItems, fromSource).build();
                transaction.add(R.id.i_, albumsFragment, "album_type");
                showingFragment = albumsFragment;
            } else {
                showingFragment = fragment;
            }
            transaction.setCustomAnimations(R.anim.a0, R.anim.a6);
        } else {
            PhoneAlbumItem phoneAlbumItem = new PhoneAlbumItem();
            if (args != null) {
                phoneAlbumItem = args.getParcelable("phoneAlbum");
            }
            photosFragment = new PhonePhotosFragmentBuilder(fromSource, phoneAlbumItem).build();
            photosFragment.setTitle(title);
            transaction.replace(R.id.i_, photosFragment);
            photosFragment.setCallback(new PhotoSelectCallback(this));
            showingFragment = photosFragment;
            transaction.setCustomAnimations(R.anim.a5, R.anim.a1);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(showingFragment);
        transaction.commit();
        mRlPhotoSelect.setBackgroundColor(color);
        // Remembered so the next switch can hide it.
        currentFragment = showingFragment;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
