/*
 * Gesture callbacks for the player surface. A double tap animates the overlay image and runs the
 * supplied action. A confirmed single tap is passed on as a click on the player view.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView

internal class DoubleTapGestureListener(
    private val overlayView: ImageView,
    private val onDoubleTapAction: () -> Unit,
    private val playerView: PlayerView
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(
        e: MotionEvent
    ): Boolean {
        // OverlayFadeListener makes the overlay visible when this 1000 ms animation starts; when
        // it ends, the listener sets the overlay to GONE and restores alpha 1.
        overlayView
            .animate()
            .setListener(OverlayFadeListener(overlayView))
            .alpha(0F)
            .setDuration(1000)
            .start()
        onDoubleTapAction()
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        playerView.performClick()
        return super.onSingleTapConfirmed(e)
    }
}
