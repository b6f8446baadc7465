// Stand-in for the EqualizerView library (eu.gsottbauer.equalizerview), which no registry serves:
// three bars that bounce while playing and sink while paused, with the members the app calls.
package eu.gsottbauer.equalizerview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class EqualizerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val bars = List(3) { index ->
        View(context).apply {
            setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5))
            pivotY = 0f
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = if (index < 2) 4 else 0 }
        }
    }
    private val animators = bars.mapIndexed { index, bar ->
        ObjectAnimator.ofFloat(bar, "scaleY", 0.2f, 1f).apply {
            duration = 300L + 100L * index
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    init {
        gravity = Gravity.BOTTOM
        bars.forEach(::addView)
        rotation = 180f
    }

    fun animateBars() = animators.forEach { if (!it.isStarted) it.start() }

    fun stopBars() = animators.forEach { it.cancel() }.also { bars.forEach { it.scaleY = 0.1f } }
}
