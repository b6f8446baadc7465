package app.di

import app.lorlano.LorlaNoSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LorlaNoSettings, with both arguments resolved by type from the scope.
 */
class WifiRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any {
        return LorlaNoSettings(
            dataStore = scope.get(),
            wifiManager = scope.get()
        )
    }
}
