/*
 * Notification listener that ties a service's lifetime to the player notification. Posting the
 * notification starts the service, and cancelling it stops the service; the same intent is used
 * both times.
 */
package app.player

import android.app.Notification
import android.content.Intent
import android.os.Build
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class PlaybackServiceCallback(
    private val presenter: MediaPlayerPresenter,
    private val serviceIntent: Intent
) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // 20220121 - идентификатор уведомления
        if (notificationId == 20220121 && dismissedByUser) {
            presenter.player.stop()
        }
        presenter.context.stopService(serviceIntent)
    }

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up, the posted notification is stored on the presenter's
            // pending-intent factory before the service starts.
            presenter.pendingIntentFactory.notification = notification
        }
        presenter.context.startService(serviceIntent)
    }
}
