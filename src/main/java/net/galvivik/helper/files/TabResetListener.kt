/*
 * On any fragment result, selects the first tab without reading the bundle.
 */
package net.galvivik.helper.files

import android.os.Bundle

class TabResetListener(val presenter: FilesPresenter): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        presenter.viewState.selectTab(0)
    }
}
