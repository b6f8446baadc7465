/*
 * Loads and shows a rewarded ad for the ad unit named in the parameters. The base requestAd builds
 * the request, and loadAd starts loading with the holder's load callback. show displays the ad in
 * the given activity with the show callback only after loading completes, and otherwise reports a
 * not-loaded error.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adcommon.AdErrors;
import adcommon.ErrorHandler;

import adapi.AdParams;

public final class RewardedLoader extends BaseAdLoader {
  public RewardedCallbackHolder callbackHolder;
  public RewardedAd rewardedAd;

  public RewardedLoader(Context context, QueryInfo queryInfo, AdParams adParams, ErrorHandler errorHandler) {
    super(context, adParams, queryInfo, errorHandler);
    rewardedAd = new RewardedAd(context, adParams.getAdUnitId());
    callbackHolder = new RewardedCallbackHolder();
  }

  @Override public final void show(Activity activity) {
    if (rewardedAd.isLoaded()) {
      rewardedAd.show(activity, callbackHolder.getShowCallback());
    } else errorHandler.handleError(AdErrors.adNotLoaded(adParams));
  }

  @Override public final void loadAd(AdRequest adRequest) {
    rewardedAd.loadAd(adRequest, callbackHolder.getLoadCallback());
  }
}
