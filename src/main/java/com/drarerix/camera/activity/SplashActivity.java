/*
 * Runs the first-launch screen before the camera. checkFirstLaunch shows a guide panel on the
 * first launch and otherwise goes straight to the camera. The guide's two buttons turn a set of
 * editing features all off or all on, clear the first-launch flag and open the camera. onCreate
 * also preselects the first configured color, if there is one.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;

import it.camera.app.SweetApp;

import java.util.List;

import org.ixvenex.ui.BaseDialog;
import org.ixvenex.BaseSplashActivity;
import org.ixvenex.ColorSelector;
import org.ixvenex.CollageSetting;
import org.ixvenex.ui.DialogBuilder;
import org.ixvenex.DoodleSetting;
import org.ixvenex.FilterSetting;
import org.ixvenex.FrameSetting;
import org.ixvenex.MosaicSetting;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.SplashDialogListener;
import org.ixvenex.ui.PreferenceUtils;
import org.ixvenex.StickerSetting;
import org.ixvenex.TextSetting;

public class SplashActivity extends BaseSplashActivity {

    BaseDialog privacyDialog;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.top_img)
    ImageView topImg;

    /**
     * Finishing the splash removes it from the back stack, so pressing back in the camera does not
     * return here.
     */
    private void goToCamera() {
        CameraActivity.start(this);
        finish();
    }

    @Override
    public void setupLayout() {
        setContentView(R.layout.ae);
        ButterKnife.bind(this);
    }

    @Override
    protected void showPrivacyDialog() {
        final SplashDialogListener dialogListener = new SplashDialogListener(this);
        privacyDialog = new DialogBuilder().setListener(dialogListener).create(this);
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.show();
    }

    @OnClick({R.id.enter, R.id.skip})
    public void onClick(View v) {
        // Both choices clear the first-launch flag, so the guide appears only once. They differ
        // only in whether the seven feature settings are disabled or enabled.
        switch (v.getId()) {
            case R.id.enter:
                StickerSetting.getInstance().setEnabled(false);
                FilterSetting.setEnabled(false);
                FrameSetting.setEnabled(false);
                TextSetting.setEnabled(false);
                DoodleSetting.setEnabled(false);
                MosaicSetting.setEnabled(false);
                CollageSetting.setEnabled(false);
                PreferenceUtils.putBoolean(this, "is_first_launch", false);
                goToCamera();
                break;
            case R.id.skip:
                StickerSetting.getInstance().setEnabled(true);
                FilterSetting.setEnabled(true);
                FrameSetting.setEnabled(true);
                TextSetting.setEnabled(true);
                DoodleSetting.setEnabled(true);
                MosaicSetting.setEnabled(true);
                CollageSetting.setEnabled(true);
                PreferenceUtils.putBoolean(this, "is_first_launch", false);
                goToCamera();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null or empty color list, the selector keeps whatever color it already had.
        List<ColorItemBean> colorItemBeanList = AppConfig.getConfig(SweetApp.getInstance()).getColorItemBeanList();
        if (colorItemBeanList != null && colorItemBeanList.size() > 0) {
            ColorSelector.getInstance().setSelectedColor(colorItemBeanList.get(0).getId());
        }
    }

    @Override
    public void checkFirstLaunch() {
        // The flag defaults to true, so a missing preference counts as a first launch. The top
        // image keeps a 720 by 342 ratio at screen width: a 1080 pixel screen gives 1080 * 342 /
        // 720 = 513 pixels, with integer division dropping any fraction.
        if (PreferenceUtils.getBoolean(this, "is_first_launch", true)) {
            rlGuide.setVisibility(View.VISIBLE);
            int width = DisplayUtils.getScreenWidth(this);
            int height = (width * 342) / 720;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            topImg.setLayoutParams(layoutParams);
        } else {
            goToCamera();
        }
    }
}
