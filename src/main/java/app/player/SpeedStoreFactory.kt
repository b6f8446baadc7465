/*
 * Koin factory that creates BackgroundListeningSettings from one scope-resolved dependency on
 * every request, without reading parameters.
 */
package app.player

import app.settings.BackgroundListeningSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SpeedStoreFactory : (Scope, ParametersHolder) -> BackgroundListeningSettings {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BackgroundListeningSettings(scope.get())
}
