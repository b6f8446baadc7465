package net.galvivik.helper.lib.notifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notify.NotificationHelper
import com.example.savefromNew.R
import n5.d_2
import ph.a_2
import ph.b_2

class RemindAlarmReceiver : BroadcastReceiver(), a_2 {
    override fun b(): d_2 = a_2.a_3.a()

    override fun onReceive(context: Context, intent: Intent) {
        // Resolves NotificationHelper from the component's own scope or the root scope
        val notificationHelper = (
            if ((this as Any) is b_2) (this as b_2).a() else (a_2.a_3.a().a as yh.a_2).b
        ).a(null, NotificationHelper::class, null) as NotificationHelper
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
        notificationHelper.notificationManager.notify(1, builder.build())
    }
}
