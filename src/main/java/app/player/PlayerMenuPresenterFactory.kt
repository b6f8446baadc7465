/*
 * Koin definition that builds a PlayerMenuPresenter from four dependencies resolved by type from
 * the scope, including a Bundle; the arguments are positional, so their order must follow the
 * presenter's constructor.
 */
package app.player

import android.os.Bundle
import analytics.AnalyticsManager
import app.settings.BackgroundListeningFlowProvider
import app.settings.BackgroundListeningSettings
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerMenuPresenterFactory : Function2<Scope, ParametersHolder, PlayerMenuPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PlayerMenuPresenter {
        return PlayerMenuPresenter(
            p1.get<BackgroundListeningFlowProvider>(),
            p1.get<BackgroundListeningSettings>(),
            p1.get<AnalyticsManager>(),
            p1.get<Bundle>()
        )
    }
}
