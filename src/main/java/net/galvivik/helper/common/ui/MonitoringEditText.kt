/*
 * Adds a paste hook to an edit text: after the context menu's paste action runs, a registered
 * listener receives the field's whole text, or an empty string if the text is null.
 */
package net.galvivik.helper.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MonitoringEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    private var pasteListener: ((String) -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The base call runs first, so the listener sees the text after the paste rather than
        // before it.
        val result = super.onTextContextMenuItem(id)

        when (id) {
            android.R.id.paste -> {
                pasteListener?.invoke(text?.toString().orEmpty())
            }
        }

        return result
    }

    /**
     * Holds a single listener, and each call replaces the previous one.
     */
    fun setPasteListener(listener: (String) -> Unit) {
        pasteListener = listener
    }
}
