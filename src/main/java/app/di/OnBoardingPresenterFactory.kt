package app.di

import android.content.Context
import analytics.AnalyticsManager
import app.settings4.ThemePreferences
import net.galvivik.helper.onboarding.OnBoardingPresenter

internal class OnBoardingPresenterFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Only the context lookup receives params; theme preferences and analytics come from
        // scope.a with null arguments.
        return OnBoardingPresenter(
            context = androidx.fragment.app.i_2.c(
                scope, "\$this\$factory", params, "it", Context::class.java, null, null
            ) as Context,
            themePreferences = scope.a(null, ThemePreferences::class, null) as ThemePreferences,
            analyticsManager = scope.a(null, AnalyticsManager::class, null) as AnalyticsManager
        )
    }
}
