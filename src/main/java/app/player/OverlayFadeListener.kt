/*
 * Animator listener that shows a view at alpha 0 when an animation starts. When it ends, the view
 * is set to GONE with alpha reset to 1, so the next run starts hidden.
 */
package app.player

import android.animation.Animator
import android.view.View

internal class OverlayFadeListener(private val targetView: View) : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator) {
        targetView.alpha = 1F
        targetView.visibility = View.GONE
    }
    override fun onAnimationCancel(p0: Animator) {} // Пустое тело, не используется
    override fun onAnimationRepeat(p0: Animator) {} // Пустое тело, не используется
    override fun onAnimationStart(p0: Animator) {
        targetView.alpha = 0F
        targetView.visibility = View.VISIBLE
    }
}
