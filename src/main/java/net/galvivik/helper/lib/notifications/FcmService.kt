/*
 * Handles Firebase Cloud Messaging callbacks through two Koin-injected helpers. A message whose
 * push_id is "0" or "1" becomes a high-priority, auto-cancelling notification on the news channel.
 * Push id "0" opens an intent that the helper's intentProvider builds from the message data. Push
 * id "1" opens the message's url with ACTION_VIEW. Any other or missing push_id shows nothing. A
 * new registration token is forwarded to AnalyticsManager.
 */
package net.galvivik.helper.lib.notifications

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import analytics.AnalyticsManager
import app.notify.NotificationHelper
import com.example.savefromNew.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

/**
 * Upper limit on the length of each of the two token parts.
 */
private const val PUSH_TOKEN_LENGTH = 100

class FcmService : FirebaseMessagingService() {
    // Both dependencies are resolved lazily from the dependency container
    private val notificationsHelper: NotificationHelper by inject()
    private val tokenSender: AnalyticsManager by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        // push_id arrives as a string in the data map, so it is compared with string literals.
        if (message.data["push_id"] == "0") {
            // Title and body fall back to empty text when the message has no notification payload.
            val title = message.notification?.title ?: ""
            val text = message.notification?.body ?: ""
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
            // Both branches post with ID 2, so a new push replaces the one still shown instead of
            // adding another.
            notificationsHelper.notificationManager.notify(2, builder.build())
        } else if (message.data["push_id"] == "1") {
            val title = message.notification?.title ?: ""
            val text = message.notification?.body ?: ""
            // A message without a url gives an empty string, and that is what gets parsed into the
            // Uri.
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

    /**
     * For a 150-character token, push_token_0 holds characters 0–99 and push_token_1 holds 50–149,
     * so the parts overlap; a token of 100 characters or fewer appears whole in both. linkedMapOf
     * keeps the two keys in this order.
     */
    override fun onNewToken(token: String) {
        // The token is sent split across two keys
        val tokenToInstall = linkedMapOf<String, Any>(
            "push_token_0" to token.take(PUSH_TOKEN_LENGTH),
            "push_token_1" to token.takeLast(PUSH_TOKEN_LENGTH)
        )

        tokenSender.sendPushToken(tokenToInstall)
    }
}
