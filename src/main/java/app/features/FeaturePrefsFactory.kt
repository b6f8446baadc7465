/*
 * Koin definition that creates FeaturePrefs around the preferences DataStore resolved from the
 * current scope, giving a new instance per call.
 */
package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeaturePrefsFactory : (Scope, ParametersHolder) -> FeaturePrefs {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeaturePrefs {
        val store: DataStore<Preferences> = scope.get()
        return FeaturePrefs(store)
    }
}
