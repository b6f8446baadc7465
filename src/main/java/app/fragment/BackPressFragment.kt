/*
 * Base fragment that sends fragment-result keys to one listener and, while resumed, puts a
 * back-press callback ahead of the activity's default handling. The callback is added in onResume
 * and removed in onPause. Subclasses choose, through isBackPressEnabled, whether it keeps taking
 * presses.
 */
package app.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.activity.OnBackPressedCallback
import moxy.MvpAppCompatFragment

abstract class BackPressFragment(@LayoutRes layoutId: Int) : MvpAppCompatFragment(layoutId) {

    private var backCallback: OnBackPressedCallback? = null
    open fun isBackPressEnabled(): Boolean {
        return false
    }

    fun listenForResults(requestKeys: Set<String>, listener: (key: String, result: Bundle) -> Unit) {
        requestKeys.forEach { key ->
            childFragmentManager.setFragmentResultListener(key, this) { requestKey, result -> listener(requestKey, result) }
            parentFragmentManager.setFragmentResultListener(key, this) { requestKey, result -> listener(requestKey, result) }
        }
    }

    override fun onPause() {
        super.onPause()
        backCallback?.remove()
    }

    override fun onResume() {
        super.onResume()

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This is checked again on each press. If it is false, the callback disables
                // itself and passes this press to the activity. If it is true, the press is
                // consumed here and nothing else runs.
                isEnabled = isBackPressEnabled()
                if (!isEnabled) activity?.onBackPressed()
            }
        }
        backCallback = callback

        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }
}
