package app.notify

import android.content.Intent

/**
 * Builds the intents that the app's notifications open. It has no Context, so the components are
 * named by the application id.
 */
class IntentFactory {

    fun createHomeIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .setClassName(APPLICATION_ID, "net.galvivik.helper.main.MainActivity")
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    companion object {
        private const val APPLICATION_ID = "com.example.savefromNew"
    }
}
