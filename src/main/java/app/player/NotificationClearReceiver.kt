/*
 * Broadcast receiver that ends playback when the intent carries the extra
 * notification_action_clear set to true. Other intents, and a null intent, are ignored.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class NotificationClearReceiver(private val presenter: MediaPlayerPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getBooleanExtra("notification_action_clear", false) == true) {
            with(presenter) {
                // On API 26 and up, the presenter's close routine runs and the loader is hidden.
                // On older versions, the player is released and detached from the notification
                // manager, which may be null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MediaPlayerPresenter.close(this)
                    viewState.hideLoader()
                } else {
                    player.release()
                    notificationManager?.setPlayer(null)
                }
            }
        }
    }

    override fun peekService(myContext: Context?, service: Intent?): IBinder {
        return super.peekService(myContext, service)
    }
}
