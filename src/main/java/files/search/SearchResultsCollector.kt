/*
 * Pushes a finished search result list to the presenter and view: it sets the empty state, submits
 * the files, replaces the stored items, ends loading, and shows results only for a non-empty list.
 */
package files.search

import app.files2.FileItem
import net.galvivik.helper.files.search.SearchPresenter

class SearchResultsCollector(private val presenter: SearchPresenter) {

    fun collect(files: List<FileItem>) {
        presenter.viewState.setEmptyState(files.isEmpty())
        presenter.submitItems(files)
        // Clearing and refilling keeps the same list instance, which SearchResultHandler later
        // edits in place.
        presenter.items.clear()
        presenter.items.addAll(files)
        presenter.viewState.setLoading(false)

        if (files.isNotEmpty()) {
            presenter.viewState.showResults()
        }
    }
}
