/*
 * Turns the stored query information and ad parameters into a platform ad request and hands it to
 * the subclass's loadAd. When no query information is present, it reports an error through the
 * shared handler instead.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import adcommon.AdErrors;
import adcommon.ErrorHandler;

import adapi.AdParams;
import adapi.AdRequestHandler;
import adapi.AdSignals;

public abstract class BaseAdLoader implements AdRequestHandler {
  public Context context;
  public ErrorHandler errorHandler;
  public AdParams adParams;
  public QueryInfo queryInfo;

  public BaseAdLoader(Context context, AdParams adParams, QueryInfo queryInfo, ErrorHandler errorHandler) {
    this.context = context;
    this.adParams = adParams;
    this.queryInfo = queryInfo;
    this.errorHandler = errorHandler;
  }

  /**
   * Final, so every subclass load passes this queryInfo check; when queryInfo is null, loadAd is
   * never called and only the missing-query error is reported.
   */
  @Override public final void requestAd(AdSignals adSignals) {
    if (queryInfo != null) {
      AdInfo adInfo = new AdInfo(queryInfo, adParams.getAdString());
      loadAd(new AdRequest.Builder().setAdInfo(adInfo).build());
    } else errorHandler.handleError(AdErrors.missingQueryInfo(adParams));
  }

  /**
   * requestAd calls this with a request that already carries the AdInfo built from the query info
   * and the ad string.
   */
  public abstract void loadAd(AdRequest adRequest);
}
