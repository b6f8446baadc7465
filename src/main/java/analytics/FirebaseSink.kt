/*
 * Forwards events to Firebase Analytics, turning every parameter value into a string in the event
 * bundle. start does nothing, so tracking works from construction.
 */
package analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseSink(context: Context) : AnalyticsSink {
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun track(event: String, params: Map<String, Any>) {
        analytics.logEvent(event, Bundle().apply {
            params.forEach { (name, value) ->
                putString(name, value.toString())
            }
        })
    }

    // no-op
    override fun start() {

    }
}
