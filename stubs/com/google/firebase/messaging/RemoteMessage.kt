// Stand-in for Firebase Messaging's RemoteMessage (firebase-messaging is not served): the data
// and the notification's title and body of one push message.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?)
}
