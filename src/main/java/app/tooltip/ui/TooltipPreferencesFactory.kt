/*
 * Koin factory lambda that builds TooltipPreferences from one dependency resolved in the scope and
 * ignores the parameters.
 */
package app.tooltip.ui

import app.tooltips.TooltipPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TooltipPreferencesFactory : (Scope, ParametersHolder) -> TooltipPreferences {

    override fun invoke(scope: Scope, params: ParametersHolder): TooltipPreferences {
        return TooltipPreferences(scope.get())
    }
}
