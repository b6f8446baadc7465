package ui.listeners;

import android.view.View;

import app.settings2.HomeFragment;

/**
 * Click listener that opens the tutorial; `action` picks the screen it serves (3: the home
 * screen's tutorial link).
 */
public final class ViewTutorialListener implements View.OnClickListener {

  public final int action;

  public final Object target;

  public ViewTutorialListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    if (action == 3) {
      HomeFragment owner = (HomeFragment) target;
      owner.getPresenter().getViewState().showInfoDialog();
    }
  }
}
