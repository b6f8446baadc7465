package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.example.savefromNew.R

/**
 * What the app's notifications share: the context, the intents they open, the notification
 * manager with the channels of downloads, news (push) and reminders, and the player's current
 * notification.
 */
class NotificationHelper(val context: Context, val intentProvider: IntentFactory) {

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var notification: Notification? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            listOf(
                NotificationChannel("channel_id_downloads", context.getString(R.string.notifications_channel_downloads), NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("channel_id_news", context.getString(R.string.notifications_channel_news), NotificationManager.IMPORTANCE_HIGH),
                NotificationChannel("channel_id_remind", context.getString(R.string.notifications_channel_remind), NotificationManager.IMPORTANCE_HIGH),
            ).forEach(notificationManager::createNotificationChannel)
        }
    }

    companion object {
        fun pendingIntentFlags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
