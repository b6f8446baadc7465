/*
 * Implements OverlayController as a no-op: prepare and attach ignore their arguments and return
 * Unit.
 */
package app.overlay

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope

class NoOpOverlay : OverlayController {
    override fun prepare(context: Context) = Unit
    override fun attach(layout: FrameLayout?, scope: LifecycleCoroutineScope) = Unit
}
