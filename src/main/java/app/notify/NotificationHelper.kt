package app.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

/**
 * What the app's notifications share: the context, the notification manager, the intents they open
 * and the player's current notification, which its foreground service posts.
 */
class NotificationHelper(val context: Context, val intentProvider: IntentFactory) {

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var notification: Notification? = null

    companion object {
        fun pendingIntentFlags() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
