/*
 * Routes results by key to the view state of the fragment's presenter. An orientation update
 * refreshes layout and controls, the draggable key turns on shuffle, and other keys do nothing.
 */
package app.player

import android.os.Bundle

class OrientationResultListener(private val presenterHolder: MediaPlayerFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, b: Bundle) {
        with(presenterHolder.presenter) {
            when (key) {
                "request_key_update_orientation" -> {
                    viewState.updateOrientation(isPortrait(), isAudio())
                    viewState.setControlsEnabled(isPortrait(), isPortrait() && collapsed)
                }
                "request_key_update_behavior_draggable" ->
                    viewState.setShuffleEnabled(true)
            }
        }
    }
}
