/*
 * Extension helpers for the fragment result API. One helper builds listener registrations from a
 * DSL, another hands a key-to-callback map to a registrar chosen by the caller, and the senders
 * post results on the parent fragment manager.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun Fragment.setFragmentResultListeners(l: ChildResultBuilder.() -> Unit) {
    val builder = ChildResultBuilder().also(l)

    builder.useChildManager.forEach { (key, shouldUseChild) ->
        val fragmentManager = if (shouldUseChild) childFragmentManager else parentFragmentManager
        fragmentManager.setFragmentResultListener(key, this) { requestKey, bundle ->
            builder.listener(requestKey, bundle)
        }
    }
}

inline fun fragmentResultListeners(l: ResultListenerBuilder.() -> Unit) {
    val builder = ResultListenerBuilder().also(l)
    // Results are routed by key to the matching callback. The default registrar registers nothing,
    // so the block must set listenerRegistrar, for example to BackPressFragment.listenForResults,
    // whose signature matches.
    builder.listenerRegistrar(builder.resultListeners.keys) { key, bundle ->
        builder.resultListeners[key]?.invoke(bundle)
    }
}

fun Fragment.sendFragmentResult(key: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(key, result)
}

fun Fragment.sendEmptyFragmentResult(key: String) {
    sendFragmentResult(key, Bundle.EMPTY)
}
