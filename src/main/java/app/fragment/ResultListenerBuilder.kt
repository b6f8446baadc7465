/*
 * Holds one Bundle callback per request key and the function that registers those keys. A repeated
 * key replaces its earlier callback, and the default registrar registers nothing.
 */
package app.fragment

import android.os.Bundle

class ResultListenerBuilder {

    val resultListeners = mutableMapOf<String, (Bundle) -> Unit>()

    var listenerRegistrar: (Set<String>, (requestKey: String, bundle: Bundle) -> Unit) -> Unit = NoOpListenerRegistrar

    fun addResultListener(requestKey: String, l: (Bundle) -> Unit) {
        resultListeners[requestKey] = l
    }

    private object NoOpListenerRegistrar : (Set<String>, (String, Bundle) -> Unit) -> Unit {
        override fun invoke(keys: Set<String>, l: (String, Bundle) -> Unit) {}
    }
}
