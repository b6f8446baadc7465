package app.di

import analytics.AnalyticsManager
import app.settings4.PreferencesHolder
import app.settings4.ThemePreferences
import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter
import org.koin.core.scope.Scope
import wh.a_2

class ChoiceThemePresenterFactory : (Scope, a_2) -> ChoiceThemePresenter {

    override fun invoke(scope: Scope, parameters: a_2): ChoiceThemePresenter {
        // ThemePreferences and PreferencesHolder are separate definitions, and each must be
        // registered or Koin throws here.
        return ChoiceThemePresenter(
            scope.get<AnalyticsManager>(),
            scope.get<ThemePreferences>(),
            scope.get<PreferencesHolder>(),
        )
    }
}
