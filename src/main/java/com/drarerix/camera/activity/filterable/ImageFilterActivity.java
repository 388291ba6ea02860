/*
 * Displays one bundled bitmap in a MagicImageView that is first registered with the base filter
 * activity through bindMagicView. CENTER_INSIDE scaling keeps the whole image visible.
 */
package com.drarerix.camera.activity.filterable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.MagicImageView;

import org.ixvenex.BaseFilterActivity;
import org.ixvenex.ImageScaleType;

public class ImageFilterActivity extends BaseFilterActivity {

    @BindView(R.id.gz)
    MagicImageView mMagicImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a9);
        ButterKnife.bind(this);
        // Registered before the bitmap is set, so the view is known to the base activity when the
        // image arrives.
        bindMagicView(mMagicImageView);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.a);
        mMagicImageView.setImageBitmap(bitmap, ImageScaleType.CENTER_INSIDE);
    }
}
