/*
 * Loads and shows a full-screen interstitial ad for the ad unit named in the parameters. The base
 * class builds the request; loadAd attaches the holder's listener and starts loading. show
 * displays the ad only once loading has finished, and otherwise reports a not-loaded error.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

import adcommon.AdErrors;
import adcommon.ErrorHandler;

import adapi.AdParams;

public final class InterstitialLoader extends BaseAdLoader {
  public InterstitialListenerHolder listenerHolder;
  public InterstitialAd interstitialAd;

  public InterstitialLoader(Context context, QueryInfo queryInfo, AdParams adParams, ErrorHandler errorHandler) {
    super(context, adParams, queryInfo, errorHandler);
    interstitialAd = new InterstitialAd(context);
    interstitialAd.setAdUnitId(adParams.getAdUnitId());
    this.listenerHolder = new InterstitialListenerHolder();
  }

  @Override public final void show(Activity activity) {
    if (interstitialAd.isLoaded()) interstitialAd.show();
    else errorHandler.handleError(AdErrors.adNotLoaded(adParams));
  }

  @Override public final void loadAd(AdRequest adRequest) {
    // Set on every load, before loading starts, so the listener is in place when load callbacks
    // arrive.
    interstitialAd.setAdListener(listenerHolder.getListener());
    interstitialAd.loadAd(adRequest);
  }
}
