package app.di

import org.koin.core.scope.Scope
import subscription.FirestoreDataSource
import subscription.InvoiceStorage
import subscription.InvoiceStore
import subscription.SubscriptionUseCases
import wh.a_2

class InfoRepositoryFactory: (Scope, a_2) -> SubscriptionUseCases {
    override fun invoke(scope: Scope, parameters: a_2): SubscriptionUseCases {
        // InvoiceStore, FirestoreDataSource and InvoiceStorage must all resolve in this scope,
        // otherwise Koin throws on invoke.
        return SubscriptionUseCases(
            scope.get<InvoiceStore>(),
            scope.get<FirestoreDataSource>(),
            scope.get<InvoiceStorage>()
        )
    }
}
