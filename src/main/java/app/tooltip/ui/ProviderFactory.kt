/*
 * Koin factory lambda that builds a TooltipSettingsDataSource from one dependency resolved in the
 * scope and ignores the parameters.
 */
package app.tooltip.ui

import app.tooltips.TooltipSettingsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactory : (Scope, ParametersHolder) -> TooltipSettingsDataSource {

    override fun invoke(scope: Scope, params: ParametersHolder): TooltipSettingsDataSource {
        return TooltipSettingsDataSource(scope.get())
    }
}
