// Stand-in for Firebase Messaging's token service: the real one registers the install with
// Google's servers, which a run here may not reach. It hands out one token made on this machine.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val localToken = "local-" + UUID.randomUUID()

    /** How many times a token was asked for. */
    var tokenRequests = 0
        private set

    val token: Task<String>
        get() {
            tokenRequests++
            return Tasks.forResult(localToken)
        }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
