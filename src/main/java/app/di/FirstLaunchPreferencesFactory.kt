/*
 * Koin definition that builds FirstLaunchPreferences over the DataStore<Preferences> found in the
 * scope, so it works on whichever preferences store the graph binds to that type.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.preferences.FirstLaunchPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FirstLaunchPreferencesFactory : Function2<Scope, ParametersHolder, FirstLaunchPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): FirstLaunchPreferences {
        val dataStore = scope.get<DataStore<Preferences>>()
        return FirstLaunchPreferences(dataStore)
    }
}
