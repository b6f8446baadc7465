/*
 * Builds a PlayerSpeedPresenter for Koin, resolving both constructor arguments from the scope and
 * leaving the passed parameters unused.
 */
package app.player

import net.galvivik.helper.feature.player.speed.PlayerSpeedPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlayerSpeedPresenterFactory : (Scope, ParametersHolder) -> PlayerSpeedPresenter {
    /**
     * Both scope.get() calls infer their types from the presenter constructor's parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PlayerSpeedPresenter(scope.get(), scope.get())
}
