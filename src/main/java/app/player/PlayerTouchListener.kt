/*
 * Touch listener for the player view. It feeds every event to a gesture detector built around
 * DoubleTapGestureListener, so taps are recognised from the raw touch stream.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView

// Обработчик двойного тапа по экрану
class PlayerTouchListener(
    context: View,
    overlayView: ImageView,
    playerView: PlayerView,
    onDoubleTapAction: () -> Unit
) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(
        context.context,
        DoubleTapGestureListener(
            overlayView, onDoubleTapAction, playerView
        )
    )

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Обработка жеста тапа
        gestureDetector.onTouchEvent(event)
        // Calling performClick when the finger lifts lets click listeners and accessibility
        // services see a click.
        if (event.actionMasked == MotionEvent.ACTION_UP) view?.performClick()
        // Every event is consumed, so the detector receives the whole gesture, including
        // ACTION_UP.
        return true
    }
}
