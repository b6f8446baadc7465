package app.di

import analytics.AnalyticsManager
import app.storage.Storage
import net.galvivik.helper.browser.settings.SettingsPresenter
import org.koin.core.scope.Scope
import wh.a_2

class SettingsPresenterFactory : (Scope, a_2) -> SettingsPresenter {

    /**
     * Both dependencies come from the scope, and Koin throws if either has no definition.
     */
    override fun invoke(scope: Scope, parameters: a_2): SettingsPresenter {
        return SettingsPresenter(
            scope.get<AnalyticsManager>(),
            scope.get<Storage>()
        )
    }
}
