/*
 * Builds InvoiceStorage for Koin on top of the DataStore<Preferences> resolved from the scope, the
 * same lookup the layout and first-launch factories make.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import subscription.InvoiceStorage

internal class InvoiceStorageFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dataStore = scope.get<DataStore<Preferences>>()
        return InvoiceStorage(dataStore)
    }
}
