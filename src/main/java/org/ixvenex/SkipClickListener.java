package org.ixvenex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.SplashActivity;
import com.drarerix.camera.activity.SplashActivity_ViewBinding;

/**
 * The guide's skip button; a repeat click right after the first is dropped.
 */
public class SkipClickListener extends DebouncingOnClickListener {

    final SplashActivity_ViewBinding binding;
    final SplashActivity target;

    public SkipClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
