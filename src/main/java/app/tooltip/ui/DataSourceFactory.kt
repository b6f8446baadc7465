/*
 * Koin factory lambda that builds a TooltipPreferencesStore from one dependency resolved in the
 * scope and ignores the parameters.
 */
package app.tooltip.ui

import app.tooltips.TooltipPreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSourceFactory : (Scope, ParametersHolder) -> TooltipPreferencesStore {

    override fun invoke(scope: Scope, params: ParametersHolder): TooltipPreferencesStore {
        return TooltipPreferencesStore(scope.get())
    }
}
