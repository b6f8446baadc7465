/*
 * Builds SubscriptionUseCases from an InvoiceStore, a FirestoreDataSource and an InvoiceStorage,
 * each resolved in the Koin scope and passed in constructor order.
 */
package app.di

import org.koin.core.scope.Scope
import subscription.FirestoreDataSource
import subscription.InvoiceStorage
import subscription.InvoiceStore
import subscription.SubscriptionUseCases
import org.koin.core.parameter.ParametersHolder

class SubscriptionUseCasesFactory: (Scope, ParametersHolder) -> SubscriptionUseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionUseCases {
        // InvoiceStore and InvoiceStorage are separate types, so each needs its own binding.
        return SubscriptionUseCases(
            scope.get<InvoiceStore>(),
            scope.get<FirestoreDataSource>(),
            scope.get<InvoiceStorage>()
        )
    }
}
