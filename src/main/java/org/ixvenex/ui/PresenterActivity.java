/*
 * Base activity that forwards pause and resume to the presenter set through setPresenter, after
 * the superclass call; with no presenter set, only the superclass runs.
 */
package org.ixvenex.ui;

public class PresenterActivity extends BaseActivity {

  protected BasePresenter presenter;

  @Override
  protected void onPause() {
    super.onPause();
    if(presenter != null) {
      presenter.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(presenter != null) {
      presenter.onResume();
    }
  }

  protected void setPresenter(BasePresenter presenter) {
    this.presenter = presenter;
  }
}
