/*
 * Generates an ads query-info signal for either the interstitial or the rewarded format, and picks
 * one of three request and callback pairings from the mode fixed at construction. Mode 0 builds a
 * default request and reports to a QueryInfoCallback, and mode 1 builds a default request and
 * reports to a z8.a_2. Every other mode takes the request from source and reports to a d9.a_2.
 */
package app.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import h2.i_2;

import n0.l_2;

public final class QueryInfoGenerator extends q8.b_2 {
    /**
     * Chooses the branch in a: 0 and 1 build a fresh default request, and any other value reads
     * the request from source.
     */
    public final int mode;

    /**
     * Read only on the custom-request branch, where it is cast to b9.a_2; on that branch any other
     * type throws ClassCastException.
     */
    public Object source;

    private void generateStandardQueryInfo(Context context, boolean interstitial, i_2 queryCallbackListener, l_2 serviceInfo) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A true interstitial flag requests the interstitial format, and false requests the
        // rewarded format.
        QueryInfo.generate(context, interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, adRequest, new QueryInfoCallback());
    }

    private void generateAlternateQueryInfo(Context context, boolean interstitial, i_2 queryCallbackListener, l_2 serviceInfo) {
        AdRequest adRequest = new AdRequest.Builder().build();
        QueryInfo.generate(context, interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, adRequest, new z8.a_2());
    }

    private void generateCustomRequestQueryInfo(Context context, boolean interstitial, i_2 queryCallbackListener, l_2 serviceInfo) {
        // The request is whatever b9.a_2.a() returns, used as-is instead of a newly built default.
        AdRequest adRequest = ((b9.a_2) source).a();
        QueryInfo.generate(context, interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, adRequest, new d9.a_2());
    }

    public QueryInfoGenerator(Object source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void a(Context context, String str, boolean interstitial, i_2 queryCallbackListener, l_2 serviceInfo) {
        // Example: mode 1 with interstitial false generates a rewarded query reported to a z8.a_2,
        // while mode 2 or -1 falls to the default branch and needs source to be a b9.a_2.
        switch (mode) {
            case 0: {
                generateStandardQueryInfo(context, interstitial, queryCallbackListener, serviceInfo);
                return;
            }
            case 1: {
                generateAlternateQueryInfo(context, interstitial, queryCallbackListener, serviceInfo);
                return;
            }
            default: {
                generateCustomRequestQueryInfo(context, interstitial, queryCallbackListener, serviceInfo);
                return;
            }
        }
    }
}
