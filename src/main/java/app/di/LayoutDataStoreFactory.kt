/*
 * Koin definition creating a LayoutDataStore around the DataStore<Preferences> resolved from the
 * scope; a new LayoutDataStore is made each time Koin invokes this definition.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import layout.LayoutDataStore

internal class LayoutDataStoreFactory : Function2<Scope, ParametersHolder, LayoutDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): LayoutDataStore {
        val dataStore = scope.get<DataStore<Preferences>>()
        return LayoutDataStore(dataStore)
    }
}
