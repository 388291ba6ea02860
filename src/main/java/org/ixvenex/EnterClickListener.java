/*
 * Bridges a Butter Knife debounced click on the splash screen to SplashActivity.onClick; only the
 * target is kept, not the binding argument.
 */
package org.ixvenex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.SplashActivity;
import com.drarerix.camera.activity.SplashActivity_ViewBinding;

/**
 * The guide's enter and skip buttons; a repeat click right after the first is dropped.
 */
public class EnterClickListener extends DebouncingOnClickListener {

    final SplashActivity target;

    public EnterClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on unchanged.
        target.onClick(v);
    }
}
