/*
 * Builds a SettingsPresenter from the AnalyticsManager and Storage found in the Koin scope. The
 * arguments are positional and must stay in the constructor's order.
 */
package app.di

import analytics.AnalyticsManager
import app.storage.Storage
import net.galvivik.helper.browser.settings.SettingsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SettingsPresenterFactory : (Scope, ParametersHolder) -> SettingsPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsPresenter {
        return SettingsPresenter(
            scope.get<AnalyticsManager>(),
            scope.get<Storage>()
        )
    }
}
