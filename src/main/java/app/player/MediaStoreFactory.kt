/*
 * Koin factory that builds a BackgroundListeningFlowProvider from one dependency resolved by type
 * from the scope, ignoring any passed parameters.
 */
package app.player

import app.settings.BackgroundListeningFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MediaStoreFactory : (Scope, ParametersHolder) -> BackgroundListeningFlowProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BackgroundListeningFlowProvider(scope.get())
}
