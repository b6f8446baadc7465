package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import subscription.SubscriptionRepository
import subscription.SubscriptionStatusUseCase

internal class BluesnapOrderRepositoryFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Type arguments are erased at runtime, so this cast checks only DataStore, not its
        // Preferences type.
        val dataStore = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", DataStore::class.java, null, null
        ) as DataStore<Preferences>
        val bluesnapOrderRepository = scope.a(null, GetBluesnapOrderInfoUseCase::class, null) as GetBluesnapOrderInfoUseCase
        val subscriptionRepository = scope.a(null, SubscriptionRepository::class, null) as SubscriptionRepository
        // Argument order follows the constructor: data store, order-info use case, then
        // subscription repository.
        return SubscriptionStatusUseCase(dataStore, bluesnapOrderRepository, subscriptionRepository)
    }
}
