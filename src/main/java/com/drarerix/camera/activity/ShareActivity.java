/*
 * Result screen shown after saving a photo. It displays the saved JPEG as a PhotoCard, loads a
 * native ad into adLayout, and reports back to the caller through result codes. start uses request
 * code 102, which PhotoEditActivity checks: back returns 203, and the take-photo button opens the
 * camera and sets 202. shareType is read from the intent before loadPhotoCard, because the card
 * and the adapter both receive it.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.resultpage.PhotoCard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.AdManager;
import org.ixvenex.ui.AppConstants;
import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.PhotoResultItem;
import org.ixvenex.ui.ResultAdListener;
import org.ixvenex.ui.ResultAdapter;
import org.ixvenex.ui.ResultItem;
import org.ixvenex.ui.ResultPageHolder;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gk)
    ImageView mIvBack;

    @BindView(R.id.ie)
    ImageView mIvTakePhoto;
    @BindView(R.id.tv_save_share)
    TextView mTvSaveShare;
    @BindView(R.id.shareVp)
    LinearLayout shareVp;
    @BindView(R.id.ajl)
    public RelativeLayout adLayout;
    private String bitmapPath;
    private List<ResultItem> items;
    private ResultPageHolder pageHolder;
    private ResultAdapter resultAdapter;
    private int shareType;

    private void loadResultAd() {
        // The ad slot is "result_page"; width and height come from dimension resources and are
        // truncated to int pixels.
        AdManager.getInstance().showNativeAd("result_page", adLayout, R.layout.d0, (int) getResources().getDimension(R.dimen.io),
                (int) getResources().getDimension(R.dimen.in), new ResultAdListener(this), true);
    }

    public static void start(Activity context, String bitmapPath, int shareType) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("bitmapName", bitmapPath);
        intent.putExtra("sharetype", shareType);
        // Needs an Activity rather than a Context, because the result goes back to that activity's
        // onActivityResult.
        context.startActivityForResult(intent, 102);
    }

    private void bindClickListeners() {
        mIvBack.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
    }

    private void loadPhotoCard() {
        items = new ArrayList<>();
        Intent intent = getIntent();
        // Builds SAVE_PATH + separator + name + ".jpg"; for example, name "abc" yields
        // SAVE_PATH/abc.jpg. Without a name no card is shown and items stays empty.
        String bitmapName = intent.getStringExtra("bitmapName");
        if (bitmapName != null) {
            bitmapPath = AppConstants.SAVE_PATH + File.separator + bitmapName
                    + ".jpg";
            PhotoCard photoCard = new PhotoCard(this, new PhotoResultItem(bitmapPath), shareType);
            shareVp.addView(photoCard.createView(null));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gk:
                // 203 tells PhotoEditActivity to stay open.
                setResult(203);
                finish();
                break;
            case R.id.ie:
                // Leaves this screen open; the 202 result reaches the caller only when this
                // activity later finishes.
                CameraActivity.start(this);
                setResult(202);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        ButterKnife.bind(this);

        mTvSaveShare.setVisibility(View.VISIBLE);
        mIvTakePhoto.setVisibility(View.VISIBLE);
        bindClickListeners();
        loadResultAd();
        // Defaults to -1 when absent; it must be set before loadPhotoCard uses it.
        shareType = getIntent().getIntExtra("sharetype", -1);
        loadPhotoCard();
        resultAdapter = new ResultAdapter(this, items, shareType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only when a holder exists.
        if (pageHolder != null) {
            pageHolder.release();
        }
    }

}
