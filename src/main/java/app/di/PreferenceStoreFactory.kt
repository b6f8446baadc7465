/*
 * Creates a PreferenceStore from one Koin dependency. Kotlin infers the requested type from the
 * constructor parameter the argument fills.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.prefs.PreferenceStore
import org.koin.core.scope.Scope

class PreferenceStoreFactory : (Scope, ParametersHolder) -> PreferenceStore {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferenceStore {
        return PreferenceStore(
            scope.get()
        )
    }
}
