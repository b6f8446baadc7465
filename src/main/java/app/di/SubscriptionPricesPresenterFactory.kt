package app.di

import net.galvivik.helper.subscription.SubscriptionPricesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments Bundle comes from the parameters (fragmentArgs); eight dependencies are resolved by type from one scope. A single missing definition makes the
 * whole call throw before construction.
 */
class SubscriptionPricesPresenterFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SubscriptionPricesPresenter(
            context = scope.get(),
            bundle = it.get(),
            analytics = scope.get(),
            dataStoreHolder = scope.get(),
            isGeoRuUseCase = scope.get(),
            geoTierOneUseCase = scope.get(),
            resourceProvider = scope.get(),
            purchaseManager = scope.get(),
            subscription = scope.get()
        )
    }
}
