/*
 * Koin factory lambda that builds TooltipsPresenter, resolving both constructor arguments by type
 * from the scope. The parameters holder is not read.
 */
package app.tooltip.ui

import net.galvivik.helper.feature.tooltips.TooltipsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TooltipsPresenterFactory : (Scope, ParametersHolder) -> TooltipsPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): TooltipsPresenter {
        return TooltipsPresenter(scope.get(), scope.get())
    }
}
