// Stand-in for Google Analytics v4 (play-services-analytics-impl, which no registry serves): the
// trackers record the hits they are sent instead of uploading them. Only the members the app calls.
package com.google.android.gms.analytics

import android.content.Context
import java.util.UUID

class GoogleAnalytics private constructor() {
    /** The install's client id, shared by every tracker. */
    private val clientId = UUID.randomUUID().toString()

    /** Trackers by their configuration resource, in creation order. */
    val trackers = linkedMapOf<Int, Tracker>()

    fun newTracker(configResId: Int): Tracker =
        Tracker(clientId).also { trackers[configResId] = it }

    companion object {
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: GoogleAnalytics().also { instance = it }
    }
}

class Tracker internal constructor(clientId: String) {
    private val fields = mutableMapOf("&cid" to clientId)

    /** Every hit sent, as its parameter map. */
    val hits = mutableListOf<Map<String, String>>()

    fun setSampleRate(sampleRate: Double) {
        fields["&sf"] = sampleRate.toString()
    }

    fun get(key: String): String? = fields[key]

    fun send(params: Map<String, String>) {
        hits.add(params)
    }
}

object HitBuilders {
    class EventBuilder {
        private val params = linkedMapOf("&t" to "event")

        fun setCategory(category: String) = apply { params["&ec"] = category }

        fun setAction(action: String) = apply { params["&ea"] = action }

        fun setLabel(label: String) = apply { params["&el"] = label }

        fun setCustomDimension(index: Int, dimension: String) = apply { params["&cd$index"] = dimension }

        fun build(): Map<String, String> = LinkedHashMap(params)
    }
}
