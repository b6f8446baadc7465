package app.player

import android.app.Notification
import android.content.Intent
import android.os.Build
import app.notification.MediaNotificationManager
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class PlaybackServiceCallback(
    private val presenter: MediaPlayerPresenter,
    private val serviceIntent: Intent
) : MediaNotificationManager.NotificationListener {

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // 20220121 - идентификатор уведомления
        if (notificationId == 20220121 && dismissedByUser) {
            presenter.exoPlayer.stop()
        }
        presenter.context.stopService(serviceIntent)
    }

    override fun onNotificationPosted(notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            presenter.pendingIntentFactory.notification = notification
        }
        presenter.context.startService(serviceIntent)
    }
}
