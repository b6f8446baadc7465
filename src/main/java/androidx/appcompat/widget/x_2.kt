package androidx.appcompat.widget

import analytics.AnalyticsManager

/**
 * The app's one-parameter analytics event (its callers look for it under this name).
 */
object x_2 {
    @JvmStatic
    fun d(key: String, value: Any, analytics: AnalyticsManager, event: String) {
        analytics.logEvent(event, mapOf(key to value))
    }
}
