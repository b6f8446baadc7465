/*
 * Koin definition that builds a DataStoreHolder by looking up the preferences DataStore in the
 * resolving scope; the call parameters are not read.
 */
package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DataStoreHolderFactory : (Scope, ParametersHolder) -> DataStoreHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStoreHolder {
        val store: DataStore<Preferences> = scope.get()
        return DataStoreHolder(store)
    }
}
