/*
 * Loads interstitial ads through the Google Mobile Ads SDK with the unit id from the ad
 * parameters, sending the result to the load callback of its InterstitialCallbacks and load
 * failures to the error handler.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adconfig.AdParams;

import errors.AdErrors;
import errors.ErrorHandler;

import listeners.AdListener;

public final class InterstitialLoader extends BaseAdLoader<InterstitialAd> {
    /**
     * Takes listener before params, the reverse of the base constructor, so the two are swapped
     * when passed up.
     */
    public InterstitialLoader(Context context, AdListener adListener, AdParams adParams, ErrorHandler errorHandler) {
        super(context, adParams, adListener, errorHandler);
        this.adapter = new InterstitialCallbacks();
    }

    @Override
    public final void handleLoadError(Activity activity) {
        // The activity is not used; the error is built from the ad parameters alone.
        this.errorHandler.handleError(AdErrors.create(this.adConfig));
    }

    public final void loadAd(AdRequest adRequest) {
        // The cast holds only while adapter is still the InterstitialCallbacks set in the
        // constructor; any other adapter type makes this throw ClassCastException.
        InterstitialAd.load(this.context, this.adConfig.getAdUnitId(), adRequest, ((InterstitialCallbacks) this.adapter).loadCallback());
    }
}
