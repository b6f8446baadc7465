package app.di

import org.koin.core.scope.Scope
import subscription.InvoiceStore
import wh.a_2

class DataStoreSourceFactory : (Scope, a_2) -> InvoiceStore {

    override fun invoke(scope: Scope, parameters: a_2): InvoiceStore {
        // The single untyped get takes its type from InvoiceStore's constructor.
        return InvoiceStore(
            scope.get(),
        )
    }
}
