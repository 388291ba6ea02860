package org.ixvenex.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: a support FragmentActivity, so screens can host support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
