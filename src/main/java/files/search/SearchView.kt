/*
 * Moxy view contract for the file search screen. AddToEndSingle commands stay in the view state
 * and are replayed to a reattached view, keeping only the latest call of each method. OneExecution
 * commands run once and are not replayed, which suits dialogs, navigation and keyboard actions.
 */
package files.search

import android.graphics.drawable.Drawable
import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import search.results.SearchGridViewObject
import search.results.SearchLinearViewObject

interface SearchView : MvpView {
    @OneExecution fun showDialog(title: String, message: String)
    @OneExecution fun showError(message: String)
    @OneExecution fun setQuery(query: String)
    @OneExecution fun showFile(path: String)
    @OneExecution fun hideKeyboard()
    @AddToEndSingle fun setLoading(loading: Boolean)
    @AddToEndSingle fun setEmptyState(empty: Boolean)
    @AddToEndSingle fun showFiles(files: List<SearchLinearViewObject>)
    @OneExecution fun openFile(file: Uri, mime: String)
    @AddToEndSingle fun setPlaceholder(scrHolder: Drawable?)
    /**
     * Because clearResults is not replayed, a reattached view still receives the last showFiles
     * list even after a clear.
     */
    @OneExecution fun clearResults()
    @AddToEndSingle fun setEmptyIcon(empty: Drawable?)
    @OneExecution fun initSearch()
    @AddToEndSingle
    fun showResults()
    @AddToEndSingle
    fun showEmptyMessage()
    @AddToEndSingle fun showSuggestions(suggestions: List<SearchGridViewObject>)
    @OneExecution fun showTitle(query: String)
    @OneExecution fun showMessage(res: Int, path: String)
}
