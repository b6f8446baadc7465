/*
 * Builds OnBoardingPresenter for Koin from three scope lookups: the Context, the ThemePreferences
 * passed as its repository, and the AnalyticsManager; each needs a definition, or resolution fails
 * before the presenter is constructed.
 */
package app.di

import android.content.Context
import analytics.AnalyticsManager
import app.settings4.ThemePreferences
import net.galvivik.helper.onboarding.OnBoardingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnBoardingPresenterFactory : Function2<Scope, ParametersHolder, OnBoardingPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): OnBoardingPresenter {
        return OnBoardingPresenter(
            context = scope.get<Context>(),
            repository = scope.get<ThemePreferences>(),
            analytics = scope.get<AnalyticsManager>()
        )
    }
}
