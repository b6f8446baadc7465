/*
 * Koin definition that builds a DisableAdsPresenter, resolving its AnalyticsManager from the scope
 * by the expected parameter type.
 */
package app.di

import net.galvivik.helper.subscription.disableads.DisableAdsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DisableAdsPresenterFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Analytics is the only dependency.
        return DisableAdsPresenter(analyticsManager = scope.get())
    }
}
