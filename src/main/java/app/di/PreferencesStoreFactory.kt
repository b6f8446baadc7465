/*
 * Holds two Koin definitions: one builds an IsGeoRuUseCase from one scope-resolved argument, the
 * other wraps the shared DataStore<Preferences> in a PreferencesStore.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.preferences.PreferencesStore
import geo.IsGeoRuUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsGeoRuUseCaseFactory : Function2<Scope, ParametersHolder, IsGeoRuUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IsGeoRuUseCase {
        return IsGeoRuUseCase(
            p1.get()
        )
    }
}

internal class PreferencesStoreFactory : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The override narrows the declared Any? result to non-null Any, and the result is always a
     * PreferencesStore.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dataStore = scope.get<DataStore<Preferences>>()
        return PreferencesStore(dataStore)
    }
}
