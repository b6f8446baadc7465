package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.SubscriptionStatusUseCase

internal class BluesnapOrderRepositoryFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Argument order follows the constructor: data store, order-info use case, then
        // subscription repository.
        return SubscriptionStatusUseCase(scope.get(), scope.get(), scope.get())
    }
}
