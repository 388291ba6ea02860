/*
 * onCreate fixes the order: the subclass layout first, then a privacy check that picks one of two
 * subclass steps. Acceptance is the stored boolean under KEY_PRIVACY_ACCEPTED, read as false when
 * unset, so the dialog shows until that flag is stored as true.
 */
package org.ixvenex;

import android.os.Bundle;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.PreferenceUtils;

/**
 * Launch screen: lays itself out, then asks for the privacy terms until they are accepted, and
 * after that checks for the first launch.
 */
public abstract class BaseSplashActivity extends BaseActivity {

    static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        if (PreferenceUtils.getBoolean(this, KEY_PRIVACY_ACCEPTED, false)) {
            checkFirstLaunch();
        } else {
            showPrivacyDialog();
        }
    }

    public abstract void setupLayout();

    protected abstract void showPrivacyDialog();

    public abstract void checkFirstLaunch();
}
