package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import brirebex.PayInRuPreferences

/**
 * Builds PayInRuPreferences over the data store resolved from the scope.
 */
class PreferencesManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any {
        return PayInRuPreferences(
            dataStore = scope.get()
        )
    }
}
