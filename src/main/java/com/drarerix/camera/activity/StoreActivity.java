/*
 * Shows a store screen with only its layout inflated and its views bound; it adds no behavior of
 * its own.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.BaseActivity;

public class StoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ao);
        ButterKnife.bind(this);
    }
}
