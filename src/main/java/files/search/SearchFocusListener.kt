/*
 * Shows the soft keyboard when a view gains focus and hides it when focus is lost; the branch
 * reads the view's current focus, not the hasFocus argument.
 */
package files.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.extensions.hideKeyboard

class SearchFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.hasFocus()) {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
        } else {
            v.hideKeyboard()
        }
    }

}
