/*
 * Handles fragment results for the search screen. A deletion result removes the deleted paths from
 * the presenter's item list and refreshes the view. A show-file result asks the view to show that
 * path. Any other key is ignored.
 */
package files.search

import android.os.Bundle
import net.galvivik.helper.files.search.SearchPresenter

class SearchResultHandler(private val presenter: SearchPresenter) : (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        when (key) {
            "request_key_search_file_deleted" -> {
                // A missing list counts as no deletions, so the view is still refreshed below.
                val filePaths = result.getStringArrayList("deleted_files") ?: ArrayList()
                val items = presenter.items
                // Matching is by path: deleting [a, c] from items [a, b, c] leaves [b].
                items.removeAll(items.filter { filePaths.contains(it.path) }.toSet())

                if (items.isEmpty()) {
                    presenter.viewState.showEmptyMessage()
                } else {
                    presenter.submitItems(presenter.items)
                }

                // This runs whether or not the list became empty.
                presenter.viewState.setQuery(presenter.requestKey)
            }
            "request_key_search_show_file" -> {
                val filePath = result.getString("result_key_show_file").orEmpty()
                presenter.viewState.showFile(filePath)
            }
        }
    }
}
