/*
 * Posts a reminder notification on the remind channel whenever a broadcast reaches it. The text is
 * one of three string resources, chosen at random each time. Tapping the notification opens the
 * launch intent from the helper's intentProvider. The system creates receivers with a no-argument
 * constructor, so NotificationHelper is fetched through KoinComponent instead of being passed in.
 */
package net.galvivik.helper.lib.notifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notify.NotificationHelper
import com.example.savefromNew.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RemindAlarmReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context, intent: Intent) {
        // Resolves NotificationHelper from the root scope
        val notificationHelper = get<NotificationHelper>()
        // The strings are read through the helper's context, not the context passed to onReceive.
        val texts = listOf(
            notificationHelper.context.getString(R.string.notifications_download_and_watch),
            notificationHelper.context.getString(R.string.notifications_interesting_videos),
            notificationHelper.context.getString(R.string.notifications_listen_and_watch)
        )
        val contentIntent = notificationHelper.intentProvider.launchIntent()
        val activity = PendingIntent.getActivity(
            notificationHelper.context,
            1,
            contentIntent,
            NotificationHelper.pendingIntentFlags()
        )
        val builder = NotificationCompat.Builder(notificationHelper.context, "channel_id_remind")
            .setContentText(texts.random())
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(activity)
            .setAutoCancel(true)
        // ID 1 is separate from the ID 2 that FcmService uses, so a reminder replaces only an
        // earlier reminder.
        notificationHelper.notificationManager.notify(1, builder.build())
    }
}
