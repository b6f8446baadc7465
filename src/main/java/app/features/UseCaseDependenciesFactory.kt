/*
 * Koin definition that assembles UseCaseDependencies from three scope lookups, one per constructor
 * argument, ignoring the call parameters.
 */
package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import analytics.AnalyticsManager
import config.ConfigFlowSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseDependenciesFactory : (Scope, ParametersHolder) -> UseCaseDependencies {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseDependencies {
        // Koin's get throws when a type has no definition, so all three types must be registered.
        val featureConfig: ConfigFlowSource = scope.get()
        val dataStore: DataStore<Preferences> = scope.get()
        val analytics: AnalyticsManager = scope.get()
        return UseCaseDependencies(
            featureConfig,
            dataStore,
            analytics,
        )
    }
}
