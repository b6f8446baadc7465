/*
 * Shows the toolbar data carried in the result for the current tab; a result without that
 * parcelable is ignored.
 */
package net.galvivik.helper.files

import android.os.Bundle
import app.model.ToolbarData

class ToolbarDataListener(val presenter: FilesPresenter): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.getParcelable<ToolbarData>("bundle_key_file_toolbar_data")?.let {
            presenter.viewState.showToolbar(it, presenter.currentTab)
        }
    }
}
