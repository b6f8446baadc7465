/*
 * Creates one load callback and one show callback at construction and returns those same
 * instances, so the rewarded loader passes the same load callback to every load and the same show
 * callback to every show.
 */
package app.ads4;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedCallbackHolder {
  public RewardedLoadListener loadCallback;
  public RewardedShowListener showCallback;

  public RewardedCallbackHolder() {
    loadCallback = new RewardedLoadListener();
    showCallback = new RewardedShowListener();
  }

  public final RewardedShowListener getShowCallback() {
    return showCallback;
  }

  public final RewardedLoadListener getLoadCallback() {
    return loadCallback;
  }

  public final class RewardedLoadListener extends RewardedAdLoadCallback {
  }

  public final class RewardedShowListener extends RewardedAdCallback {
  }
}
