/*
 * Koin definition that builds MediaPlayerPresenter from ten scope dependencies, including the
 * ExoPlayer, notification helpers, subscription and a Bundle; it ignores the parameters holder.
 */
package app.player

import android.content.Context
import android.os.Bundle
import app.files2.FileListStore
import app.notify.IntentFactory
import app.notify.NotificationHelper
import app.settings.BackgroundListeningFlowProvider
import app.subscription.Subscription
import app.tooltips.TooltipPreferences
import analytics.AnalyticsManager
import com.google.android.exoplayer2.ExoPlayer
import net.galvivik.helper.feature.player.MediaPlayerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PresenterFactory : Function2<Scope, ParametersHolder, MediaPlayerPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaPlayerPresenter {
        // The arguments are positional, so their order must match MediaPlayerPresenter's
        // constructor, and each type must be registered in the scope or get throws.
        return MediaPlayerPresenter(
            p1.get<Context>(),
            p1.get<FileListStore>(),
            p1.get<ExoPlayer>(),
            p1.get<BackgroundListeningFlowProvider>(),
            p1.get<TooltipPreferences>(),
            p1.get<AnalyticsManager>(),
            p1.get<Subscription>(),
            p1.get<NotificationHelper>(),
            p1.get<IntentFactory>(),
            p1.get<Bundle>()
        )
    }
}
