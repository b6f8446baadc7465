package app.di

import app.settings4.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ThemePreferences over the data store resolved from the scope.
 */
class DataStoreRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any {
        return ThemePreferences(
            dataStore = scope.get()
        )
    }
}
