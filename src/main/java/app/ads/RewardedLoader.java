/*
 * Loads rewarded ads through the Google Mobile Ads SDK with the configured unit id, sending the
 * outcome to the load callback of its RewardedCallbacks and load failures to the error handler.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adconfig.AdParams;

import errors.AdErrors;
import errors.ErrorHandler;

import listeners.AdListener;

public final class RewardedLoader extends BaseAdLoader<RewardedAd> {
    /**
     * Listener comes before params here, then they are passed to the base constructor in its
     * params-then-listener order.
     */
    public RewardedLoader(Context context, AdListener adListener, AdParams adParams, ErrorHandler errorHandler) {
        super(context, adParams, adListener, errorHandler);
        this.adapter = new RewardedCallbacks();
    }

    @Override
    public final void handleLoadError(Activity activity) {
        // Ignores the activity and reports an error made only from the ad parameters.
        this.errorHandler.handleError(AdErrors.create(this.adConfig));
    }

    public final void loadAd(AdRequest adRequest) {
        // Depends on adapter still being the RewardedCallbacks created in the constructor,
        // otherwise the cast throws.
        RewardedAd.load(this.context, this.adConfig.getAdUnitId(), adRequest, ((RewardedCallbacks) this.adapter).loadCallback());
    }
}
