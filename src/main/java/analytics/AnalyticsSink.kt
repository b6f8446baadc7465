/*
 * Contract for analytics backends: a start hook and event tracking with named parameters.
 */
package analytics

interface AnalyticsSink {
    fun start()
    fun track(event: String, params: Map<String, Any>)
}
