/*
 * Builds SCAR interstitial and rewarded ad loaders and hands each one to e_2.w0 wrapped in a
 * Runnable. The constructor creates queryInfoCache and gives that same instance to the t8.b_2
 * stored in the inherited field a. Each load method reads a QueryInfo from queryInfoCache using
 * adParams.a as the key. It then passes that QueryInfo, the params and the inherited field d to
 * the loader.
 */
package ads.scar.loading;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import n8.g_2;

import y8.d_2;

import z9.e_2;

public final class ScarAdHandler extends g_2 {
    /**
     * Shared by the t8.b_2 built in the constructor and by both load methods, which read values
     * from it by the ad parameter field a.
     */
    public m5.a_2 queryInfoCache;

    public ScarAdHandler(n8.c_2 errorHandler) {
        super(errorHandler);
        queryInfoCache = new m5.a_2(3);

        // Passing queryInfoCache itself, not a copy, lets the t8.b_2 and the load methods work on
        // the same object.
        a = new t8.b_2(queryInfoCache, 1);
    }

    @Override
    public final void a(Context context, p8.c_2 adParams, ScarInterstitialAdHandler scarPlatformAdHandler) {
        y8.b_2 adLoader = new y8.b_2(
                context, (QueryInfo) queryInfoCache.e(adParams.a), adParams, d);
        ScarInterstitialLoadTask loadTask = new ScarInterstitialLoadTask(adLoader);
        e_2.w0(loadTask);
    }

    @Override
    public final void b(Context context, p8.c_2 adParams, ScarRewardedAdHandler scarPlatformAdHandler) {
        d_2 adLoader = new d_2(
                context, (QueryInfo) queryInfoCache.e(adParams.a), adParams, d);
        ScarRewardedLoadTask loadTask = new ScarRewardedLoadTask(adLoader);
        e_2.w0(loadTask);
    }
}
