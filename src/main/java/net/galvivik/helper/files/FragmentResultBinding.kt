/*
 * Wraps FilesView.listenForResults as a function value, so result keys and their handler get
 * registered on the view.
 */
package net.galvivik.helper.files

import android.os.Bundle
import app.files.FilesView

class FragmentResultBinding(val viewState: FilesView): (Set<String>, (String, Bundle) -> Unit) -> Unit {
    override fun invoke(keys: Set<String>, listener: (String, Bundle) -> Unit) {
        viewState.listenForResults(keys, listener)
    }
}
