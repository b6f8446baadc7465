package net.galvivik.helper.files.children.allfiles

import android.os.Bundle

class SearchResultHandler(
    private val presenter: AllFilesPresenter,
    private val bundle: Bundle
) : () -> Unit {

    /**
     * A missing key becomes an empty path, and the path is opened, not only refreshed.
     */
    override fun invoke() {
        presenter.openPath(
            bundle.getString("result_key_search_show_file").orEmpty(),
            onlyRefresh = false
        )
    }
}
