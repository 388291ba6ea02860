/*
 * Binds the single image view of the filter activity and clears it on unbind; a second unbind
 * throws because target is already null.
 */
package com.drarerix.camera.activity.filterable;

import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.MagicImageView;

import butterknife.internal.Utils;

public class ImageFilterActivity_ViewBinding implements Unbinder {
    private ImageFilterActivity target;

    public ImageFilterActivity_ViewBinding(ImageFilterActivity target, View source) {
        this.target = target;
        // The view is required, so a missing id or wrong type fails at bind time.
        target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gz, "field 'mMagicImageView'", MagicImageView.class);
    }

    @Override
    public void unbind() {
        ImageFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicImageView = null;
    }
}
