/*
 * Koin definition that gathers the preferences DataStore, the Bluesnap order info use case and the
 * SubscriptionRepository from the scope, then builds a SubscriptionStatusUseCase from them.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import subscription.SubscriptionRepository
import subscription.SubscriptionStatusUseCase

internal class SubscriptionStatusUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dataStore = scope.get<DataStore<Preferences>>()
        val bluesnapOrderRepository = scope.get<GetBluesnapOrderInfoUseCase>()
        val subscriptionRepository = scope.get<SubscriptionRepository>()
        // Arguments are positional, so this order must match the SubscriptionStatusUseCase
        // constructor's parameter order.
        return SubscriptionStatusUseCase(dataStore, bluesnapOrderRepository, subscriptionRepository)
    }
}
