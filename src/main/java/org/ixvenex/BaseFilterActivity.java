/*
 * Holds the filter image view passed to bindMagicView for subclasses to use; the field stays null
 * until that call.
 */
package org.ixvenex;

import com.ixnono.magicfilter.widget.MagicImageView;

import org.ixvenex.ui.BaseActivity;

/**
 * Base of the screens that show a filtered image.
 */
public class BaseFilterActivity extends BaseActivity {

    protected MagicImageView magicImageView;

    public void bindMagicView(MagicImageView view) {
        this.magicImageView = view;
    }
}
