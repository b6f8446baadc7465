/*
 * Runs the file search screen. One collector follows layout and sort, reorders the held items in
 * place and re-renders them as linear or grid view objects; another shows the empty message on
 * image media changes. Queries of three or more characters start a search flow whose results go to
 * SearchResultsCollector. Picking a result stores the selection in FileListStore. layoutType is
 * shared by the observer, submitItems and the layout toggle.
 */
package net.galvivik.helper.files.search

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.content.res.AppCompatResources
import app.extensions.isVideoOrImage
import app.files.subscribe.LayoutAndSortStateHolder
import app.files2.FileItem
import app.files2.FileListStore
import app.screen.FileUtils
import kotlinx.coroutines.flow.flowOn
import app.search.FileSearcher
import app.search.SearchFilesBuilder
import app.storage.Storage
import com.example.savefromNew.R
import files.search.SearchResultsCollector
import files.search.SearchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutPreferences
import layout.LayoutType
import layout.SaveLayoutTypeAction
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import moxy.MvpPresenter
import moxy.presenterScope
import search.results.SearchGridViewObject
import search.results.SearchLinearViewObject
import sortdialog.SortType
import kotlinx.coroutines.flow.flatMapLatest

class SearchPresenter(
    val context: Context,
    val fileListStore: FileListStore,
    private val analytics: AnalyticsManager,
    private val fileSearcher: FileSearcher,
    private val mediaRepository: Storage,
    private val layoutPreferences: LayoutPreferences,
    private val filesRepository: LayoutAndSortStateHolder,
    bundle: Bundle
) : MvpPresenter<SearchView>() {

    /**
     * Defaults to an empty string and becomes the initial query text.
     */
    val requestKey: String = bundle.getString("argument_request_key", "")

    /**
     * Reordered in place by each sort emission; clear plus addAll keeps the same list object, as a
     * val requires.
     */
    val items: ArrayList<FileItem> = arrayListOf()
    private var layoutType: LayoutType = LayoutType.LINEAR
    /**
     * Null until the first accepted query, then cancelled before each new search launches.
     */
    private var searchJob: Job? = null

    override fun onFirstViewAttach() {
        // Each emission pairs the layout type (first) with the sort type (second).
        filesRepository.observe()
            .onEach { pair ->
                val sortType = pair.second
                // Set before submitItems so that the re-render uses the new layout.
                layoutType = pair.first
                val sortedItems = FileUtils.sortFiles(items, sortType)
                items.clear()
                items.addAll(sortedItems)

                // The empty icon shows the opposite direction of the current sort; for example,
                // NAME_DESC shows ic_sort_name_asc.
                viewState.setEmptyIcon(
                    AppCompatResources.getDrawable(
                        context,
                        when (sortType) {
                            SortType.NAME_DESC -> R.drawable.ic_sort_name_asc
                            SortType.NAME -> R.drawable.ic_sort_name_desc
                            SortType.DATE_DESC -> R.drawable.ic_sort_date_asc
                            SortType.DATE -> R.drawable.ic_sort_date_desc
                            SortType.SIZE_DESC -> R.drawable.ic_sort_size_asc
                            SortType.SIZE -> R.drawable.ic_sort_size_desc
                        }
                    )
                )
                submitItems(items)
                // The toggle shows the layout a tap would switch to: the grid icon while linear,
                // the list icon otherwise.
                viewState.setPlaceholder(
                    AppCompatResources.getDrawable(
                        context,
                        if (layoutType == LayoutType.LINEAR) {
                            R.drawable.ic_files_action_grid
                        } else {
                            R.drawable.ic_files_action_list
                        }
                    )
                )
            }
            .launchIn(presenterScope)

        // Every emission for the external images collection shows the empty message.
        mediaRepository.observeMediaData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .onEach {
                viewState.showEmptyMessage()
            }
            .launchIn(presenterScope)

        viewState.setQuery(requestKey)
        viewState.hideKeyboard()
        viewState.initSearch()
    }

    /**
     * LINEAR maps items to SearchLinearViewObject for showFiles; any other layout maps them to
     * SearchGridViewObject for showSuggestions. Both carry the same fields, and every render calls
     * FileUtils.countFiles once per item.
     */
    fun submitItems(items: List<FileItem>) {
        if (layoutType == LayoutType.LINEAR) {
            viewState.showFiles(
                items.map { file ->
                    val path = file.path
                    var itemsCount = FileUtils.countFiles(path)
                    SearchLinearViewObject(
                        name = file.name,
                        path = path,
                        extension = file.extension,
                        size = file.size,
                        filesCount = itemsCount,
                        description = FileUtils.describeItem(file, context),
                        placeholder = FileUtils.iconForFileType(file.extension),
                        isVideoOrImage = file.extension.isVideoOrImage()
                    )
                }
            )
        } else {
            viewState.showSuggestions(
                items.map { file ->
                    val path = file.path
                    var itemsCount = FileUtils.countFiles(path)
                    SearchGridViewObject(
                        name = file.name,
                        path = path,
                        extension = file.extension,
                        size = file.size,
                        filesCount = itemsCount,
                        description = FileUtils.describeItem(file, context),
                        placeholder = FileUtils.iconForFileType(file.extension),
                        isVideoOrImage = file.extension.isVideoOrImage()
                    )
                }
            )
        }
    }

    /** The toolbar's sort item opens the sort dialog; the layout item saves the other layout. */
    fun onMenuItemClick(id: Int) {
        when (id) {
            // In this code the sort id only asks the view to clear its results.
            R.id.action_sort -> viewState.clearResults()
            // The write runs on Dispatchers.IO; layoutType changes only when the observer emits.
            // Example: LINEAR saves GRID. Other ids are ignored.
            R.id.action_display_type -> presenterScope.launch(Dispatchers.IO) {
                val next = if (layoutType == LayoutType.LINEAR) LayoutType.GRID else LayoutType.LINEAR
                layoutPreferences.dataStore.edit { SaveLayoutTypeAction(next)(it) }
            }
        }
    }

    fun search(query: String) {
        // Searching starts only from three characters
        if (query.isEmpty() || query.length < 3) {
            // A query that is too short, e.g. "ab", clears the shown results, stops the loader and
            // shows the empty state.
            submitItems(emptyList())
            viewState.setLoading(false)
            viewState.setEmptyState(true)
        } else {
            // Results come from the current sorting type flow, are produced on Dispatchers.IO and
            // are collected by SearchResultsCollector in presenterScope. Each call launches its
            // own collection and cancels the previous one.
            searchJob?.cancel()
            // flatMapLatest restarts the build with the same query whenever the sorting type
            // changes and drops the unfinished one; flowOn moves only the upstream part to IO.
            searchJob = fileSearcher.storage.sortingTypeFlow
                .flatMapLatest { SearchFilesBuilder(it, query, fileSearcher).build() }.flowOn(Dispatchers.IO)
                .onEach { SearchResultsCollector(this).collect(it) }
                .launchIn(presenterScope)
            // Logged once per accepted query, when the search starts rather than when results
            // arrive, with no parameters.
            analytics.logEvent("files_search", emptyMap())
        }
    }

    fun selectFoundItem(
        file: FileItem,
        selectedItems: List<FileItem>
    ) {
        fileListStore.setFiles(selectedItems)

        // Matching is by path: a selection of [a, b, c] with file b gives 1, and a file not in the
        // list gives -1.
        val i = selectedItems.indexOfFirst { current -> current.path == file.path }
        viewState.showMessage(i, file.name)
    }

}
