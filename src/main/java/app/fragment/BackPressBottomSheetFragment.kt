/*
 * Base bottom-sheet dialog fragment that sends fragment results for a set of keys to one listener.
 * While resumed, it also registers a back-press callback that hands every press back to the
 * activity. The callback is created in onResume and removed in onPause, and both are final, so
 * subclasses cannot break that pairing.
 */
package app.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import moxy.MvpBottomSheetDialogFragment

abstract class BackPressBottomSheetFragment : MvpBottomSheetDialogFragment() {

    private var backCallback: OnBackPressedCallback? = null
    fun setResultListeners(requestKeys: Set<String>, listener: (key: String, result: Bundle) -> Unit) {
        requestKeys.forEach { key ->
            childFragmentManager.setFragmentResultListener(key, this) { requestKey, result -> listener(requestKey, result) }
            parentFragmentManager.setFragmentResultListener(key, this) { requestKey, result -> listener(requestKey, result) }
        }
    }

    final override fun onPause() {
        super.onPause()
        backCallback?.remove()
    }

    final override fun onResume() {
        super.onResume()

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                if (!isEnabled) activity?.onBackPressed()
            }
        }
        backCallback = callback

        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }
}
