/*
 * Internal factory, visible only inside this module, that builds a ChoiceThemePresenter. It
 * supplies AnalyticsManager, ThemePreferences and PreferencesHolder, each resolved from the given
 * Koin scope, in constructor order.
 */
package app.di

import analytics.AnalyticsManager
import app.settings4.PreferencesHolder
import app.settings4.ThemePreferences
import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ChoiceThemePresenterFactory : (Scope, ParametersHolder) -> ChoiceThemePresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChoiceThemePresenter {
        return ChoiceThemePresenter(
            scope.get<AnalyticsManager>(),
            scope.get<ThemePreferences>(),
            scope.get<PreferencesHolder>(),
        )
    }
}
