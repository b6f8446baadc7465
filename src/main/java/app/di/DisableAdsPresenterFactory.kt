package app.di

import analytics.AnalyticsManager
import net.galvivik.helper.subscription.disableads.DisableAdsPresenter

internal class DisableAdsPresenterFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Analytics is the only dependency, so it alone receives params in its lookup.
        return DisableAdsPresenter(
            analyticsManager = androidx.fragment.app.i_2.c(
                scope, "\$this\$factory", params, "it", AnalyticsManager::class.java, null, null
            ) as AnalyticsManager
        )
    }
}
