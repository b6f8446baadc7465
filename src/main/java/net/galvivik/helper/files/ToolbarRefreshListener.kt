/*
 * Closes the search whenever a result arrives and never reads the bundle.
 */
package net.galvivik.helper.files

import android.os.Bundle

class ToolbarRefreshListener(val presenter: FilesPresenter): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        presenter.viewState.closeSearch()
    }
}
