package net.galvivik.helper.lib.notifications

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import analytics.AnalyticsManager
import app.notify.NotificationHelper
import com.example.savefromNew.R
import com.google.firebase.messaging.FirebaseMessagingService
import d1.g_2
import lb.q_2
import o6.v_2

private const val PUSH_TOKEN_LENGTH = 100

class FcmService : FirebaseMessagingService() {
    // Both dependencies are resolved lazily from the dependency container
    private val notificationsHelper: NotificationHelper by lazy {
        g_2.g(this).a(null, NotificationHelper::class, null) as NotificationHelper
    }
    private val tokenSender: AnalyticsManager by lazy {
        g_2.g(this).a(null, AnalyticsManager::class, null) as AnalyticsManager
    }

    override fun onMessageReceived(message: v_2) {
        if (message.data["push_id"] == "0") {
            val title = message.e()?.a ?: ""
            val text = message.e()?.b ?: ""
            val intent = notificationsHelper.intentProvider.pushIntent(message.data)
            val activity = PendingIntent.getActivity(
                notificationsHelper.context,
                1,
                intent,
                NotificationHelper.pendingIntentFlags()
            )
            val builder = NotificationCompat.Builder(notificationsHelper.context, "channel_id_news")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(activity)
                .setAutoCancel(true)
            notificationsHelper.notificationManager.notify(2, builder.build())
        } else if (message.data["push_id"] == "1") {
            val title = message.e()?.a ?: ""
            val text = message.e()?.b ?: ""
            val url = message.data["url"] ?: ""
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val activity = PendingIntent.getActivity(
                notificationsHelper.context,
                1,
                intent,
                NotificationHelper.pendingIntentFlags()
            )
            val builder = NotificationCompat.Builder(notificationsHelper.context, "channel_id_news")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(activity)
                .setAutoCancel(true)
            notificationsHelper.notificationManager.notify(2, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        // The token is sent split across two keys
        val tokenToInstall = linkedMapOf(
            "push_token_0" to q_2.L1(PUSH_TOKEN_LENGTH, token),
            "push_token_1" to q_2.J1(PUSH_TOKEN_LENGTH, token)
        )

        tokenSender.sendPushToken(tokenToInstall)
    }
}
