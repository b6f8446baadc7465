/*
 * Sends events to Google Analytics as hits. Each event name is split into a category and an
 * action, and the parameter map's text becomes the label. Trackers exist only after start; before
 * that, track builds hits but sends nothing.
 */
package analytics

import android.content.Context

import com.example.savefromNew.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

class GoogleAnalyticsSink(context: Context, private val flavor: String) : AnalyticsSink {
    private val googleAnalytics = GoogleAnalytics.getInstance(context)
    private var mainTracker: Tracker? = null

    private var sessionTracker: Tracker? = null

    private var clientId: String = "-"

    override fun track(event: String, params: Map<String, Any>) {
        // Category is the event's prefix up to the first underscore ("main_screen" as a whole), action is the rest
        val screen = if (event.startsWith("main_screen")) {
            "main_screen"
        } else {
            event.substringBefore("_")
        }
        // Drops the category and its separator, so "main_screen_open" gives action "open". An
        // event with no underscore, such as "launch", gives an empty action.
        val action = event.drop(screen.length + 1)
        val hit = HitBuilders
                .EventBuilder()
                .setCategory(screen)
                .setAction(action)
                .setLabel(params.toString())
        if (event == "app_session_start") {
            // Session-start hits go to both trackers. Dimension 1 is set only for the "noads"
            // flavor, and dimension 2 carries the client id read in start.
            if (flavor == "noads") hit.setCustomDimension(1, "control")
            hit.setCustomDimension(2, clientId)
            hit.build().run {
                sessionTracker?.send(this)
                mainTracker?.send(this)
            }
        } else {
            mainTracker?.send(hit.build())
        }
    }

    override fun start() {
        mainTracker = googleAnalytics.newTracker(R.xml.tracker_main).apply {
            setSampleRate(10.0)
        }
        sessionTracker = googleAnalytics.newTracker(R.xml.tracker_session_start)
        clientId = sessionTracker?.get("&cid") ?: "-"
    }
}
