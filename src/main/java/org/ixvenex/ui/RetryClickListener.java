/*
 * Click listener that, on each tap, fetches the MallFragment's presenter through the static
 * getPresenter accessor and asks it to load the fixed store home URL again.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.fragment.MallFragment;

/**
 * Tapping the store home's error view loads the home data again.
 */
public class RetryClickListener implements View.OnClickListener {

    final MallFragment fragment;

    public RetryClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MallFragment.getPresenter(fragment).load("https://api.store.example/api/store");
    }
}
