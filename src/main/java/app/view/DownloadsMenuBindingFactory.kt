/*
 * Builds the dialog's view binding from a fragment's existing root view by looking up six child
 * views one after another. Each lookup runs only if the previous one found its view, and the id
 * variable tracks the current lookup, so the first missing view stops the chain and its resource
 * name goes into a NullPointerException.
 */
package app.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import bindings.DialogDownloadsBinding
import com.example.savefromNew.R

class DownloadsMenuBindingFactory : (Fragment) -> DialogDownloadsBinding {
    override fun invoke(fragment: Fragment): DialogDownloadsBinding {
        // requireView throws IllegalStateException unless the fragment's view exists, so this must
        // run after onCreateView has returned a view.
        val view = fragment.requireView()
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.tv_open
        val tvOpen = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvOpen != null) {
            id = R.id.tv_pause
            val tvPause = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvPause != null) {
                id = R.id.tv_remove
                val tvRemove = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvRemove != null) {
                    id = R.id.tv_share
                    val tvShare = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvShare != null) {
                        id = R.id.v_divider_first
                        val vDividerFirst = ViewBindings.findChildViewById<View>(view, id)
                        if (vDividerFirst != null) {
                            id = R.id.v_divider_second
                            val vDividerSecond = ViewBindings.findChildViewById<View>(view, id)
                            if (vDividerSecond != null) {
                                // The root is cast to LinearLayout, so a layout with another root
                                // type fails here with ClassCastException.
                                return DialogDownloadsBinding(
                                    view as LinearLayout,
                                    tvOpen,
                                    tvPause,
                                    tvRemove,
                                    tvShare,
                                    vDividerFirst,
                                    vDividerSecond
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed: if tv_remove is absent, the message names
        // tv_remove, not an earlier view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
