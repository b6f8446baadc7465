/*
 * Inflates the quality row layout and binds its five required children into a VariantBinding with
 * the LinearLayout root. Children are looked up one at a time in a fixed order, and the first one
 * missing ends the chain and raises an exception naming that view's resource.
 */
package quality

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.VariantBinding
import com.example.savefromNew.R

object VariantInflater : (LayoutInflater, ViewGroup?, Boolean) -> VariantBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): VariantBinding {
        // attachToRoot is false, so view is the row root itself; when attach is true it is added
        // to group by hand, and a null group then throws.
        val view = inflater.inflate(R.layout.item_quality, group, false)
        if (attach) {
            group!!.addView(view)
        }
        // Tracks the first child view that could not be found.
        var missingId = R.id.iv_icon
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
        if (ivIcon != null) {
            // Each step advances missingId before its lookup; e.g. if icon and pro are found but
            // the radio button is not, the error names radio_button.
            missingId = R.id.iv_pro
            val ivPro = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pro)
            if (ivPro != null) {
                missingId = R.id.radio_button
                val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_button)
                if (radioButton != null) {
                    missingId = R.id.tv_label
                    val tvLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_label)
                    if (tvLabel != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        if (tvTitle != null) {
                            return VariantBinding(
                                view as LinearLayout,
                                ivIcon,
                                ivPro,
                                radioButton,
                                tvLabel,
                                tvTitle,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
