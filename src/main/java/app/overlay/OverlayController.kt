/*
 * Declares the overlay contract: prepare takes a Context, and attach takes a nullable FrameLayout
 * plus a lifecycle coroutine scope.
 */
package app.overlay

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope

interface OverlayController {
    fun prepare(context: Context)
    fun attach(layout: FrameLayout?, scope: LifecycleCoroutineScope)
}
