/*
 * Koin factory that creates a new PlayListPresenter on each request, filling all four constructor
 * arguments by type from the scope.
 */
package app.player

import net.galvivik.helper.feature.player.playlist.PlayListPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlayListPresenterFactory : (Scope, ParametersHolder) -> PlayListPresenter {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PlayListPresenter(scope.get(), scope.get(), scope.get(), scope.get())
}
