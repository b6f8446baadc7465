/*
 * Inflates the quality divider layout, optionally adds it to the group, and wraps the ImageView
 * root in a DividerBinding.
 */
package quality

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import bindings.DividerBinding
import com.example.savefromNew.R

object DividerInflater : (LayoutInflater, ViewGroup?, Boolean) -> DividerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): DividerBinding {
        val view = inflater.inflate(R.layout.item_quality_divider, group, false)
        if (attach) {
            // With attach true, group must be non-null or the !! throws.
            group!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return DividerBinding(view as ImageView)
    }
}
