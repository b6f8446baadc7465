package ui.listeners;

import android.view.View;

import analytics.AnalyticsManager;
import app.settings2.HomeFragment;
import net.galvivik.helper.browser.home.HomePresenter;
import java.util.Collections;

/**
 * Click listener that opens the paywall; `action` picks the screen it serves (4: the home screen's
 * pro button, logged and passed on as the paywall's source).
 */
public final class ViewUrlListener implements View.OnClickListener {

  public final int action;

  public final Object target;

  public ViewUrlListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    if (action == 4) {
      HomePresenter presenter = ((HomeFragment) target).getPresenter();
      AnalyticsManager analytics = presenter.helper;
      analytics.logEvent("subscription_upgrade_to_pro_click", Collections.emptyMap());
      presenter.getViewState().showSupportDialog("subscription_upgrade_to_pro_click", false);
    }
  }
}
