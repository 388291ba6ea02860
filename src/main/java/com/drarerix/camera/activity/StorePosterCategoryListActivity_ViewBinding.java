/*
 * Binds the poster list screen's state view, title and poster grid, and sets a listener on the
 * back button. The button is kept so unbind can clear its listener. unbind nulls the bound fields
 * and throws IllegalStateException if called twice.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.StateView;

import org.ixvenex.BackClickListener;
import butterknife.internal.Utils;

public class StorePosterCategoryListActivity_ViewBinding implements Unbinder {
  private StorePosterCategoryListActivity target;

  private View backButton;

  public StorePosterCategoryListActivity_ViewBinding(StorePosterCategoryListActivity target,
      View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mStateView'", StateView.class);
    target.mPosterTextView = Utils.findRequiredViewAsType(source, R.id.iz, "field 'mPosterTextView'", TextView.class);
    target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.j0, "field 'mPosterRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.gk, "method 'onClickBack'");
    backButton = view;
    // The listener receives both this binding and the target activity.
    view.setOnClickListener(new BackClickListener(this,target));
  }

  @Override
  public void unbind() {
    StorePosterCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mPosterTextView = null;
    target.mPosterRecyclerView = null;

    // Removing the listener first means the button keeps no reference to this binding.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
