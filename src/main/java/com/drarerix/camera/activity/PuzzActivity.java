/*
 * Activity that only shows layout b1; everything else comes from BaseActivity.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.BaseActivity;

public class PuzzActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b1);
    }

}
