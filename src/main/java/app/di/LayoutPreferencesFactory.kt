/*
 * Koin definition creating LayoutPreferences over the scope's DataStore<Preferences>; it makes the
 * same lookup as LayoutDataStoreFactory, so both sit on whatever store that type resolves to.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import layout.LayoutPreferences

internal class LayoutPreferencesFactory : Function2<Scope, ParametersHolder, LayoutPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): LayoutPreferences {
        val dataStore = scope.get<DataStore<Preferences>>()
        return LayoutPreferences(dataStore)
    }
}
