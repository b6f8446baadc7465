/*
 * Toggles a bottom navigation bar's visibility around a show or hide animation. A bar being shown
 * becomes visible when the animation starts. A bar being hidden becomes GONE only when it ends, so
 * it stays drawn while it animates out.
 */
package bottomnav

import android.animation.Animator
import android.view.View

import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavVisibilityListener(private val show: Boolean, private val navBar: BottomNavigationView) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            navBar.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationStart(animation: Animator) {
        if (show) {
            navBar.visibility = View.VISIBLE
        }
    }
}
