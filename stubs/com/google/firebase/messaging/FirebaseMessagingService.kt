// Stand-in for Firebase Messaging's service (firebase-messaging is not served): a plain Service that
// receives nothing by itself; a run or test hands messages and tokens to its callbacks.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
