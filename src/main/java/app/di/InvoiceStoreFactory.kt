/*
 * Builds an InvoiceStore from one scope dependency. The untyped scope.get() takes its type from
 * the constructor parameter it fills.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import org.koin.core.scope.Scope
import subscription.InvoiceStore

class InvoiceStoreFactory : (Scope, ParametersHolder) -> InvoiceStore {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InvoiceStore {
        return InvoiceStore(
            scope.get(),
        )
    }
}
