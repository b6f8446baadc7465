/*
 * Collects the request keys and the single listener for setFragmentResultListeners;
 * useChildFragmentManager only ever stores true, and the default listener ignores results.
 */
package app.fragment

import android.os.Bundle

class ChildResultBuilder {

    var listener: (String, Bundle) -> Unit = NoOpResultListener

    val useChildManager = mutableMapOf<String, Boolean>()

    fun useChildFragmentManager(requestKey: String) {
        useChildManager[requestKey] = true
    }

    private object NoOpResultListener : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {}
    }
}
