package app.di

import app.lorlano.LorlaNoSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LorlaNoSettings, with both arguments resolved by type from the scope.
 */
class LorlaNoSettingsFactory : Function2<Scope, ParametersHolder, LorlaNoSettings> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): LorlaNoSettings {
        return LorlaNoSettings(
            dataStore = scope.get(),
            wifiManager = scope.get()
        )
    }
}
