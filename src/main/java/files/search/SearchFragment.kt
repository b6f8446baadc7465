/*
 * Search screen and Moxy view for SearchPresenter. Typed text is debounced and sent to
 * presenter.search. The presenter then pushes list or grid results into a shared registry adapter
 * and calls back to open files, dialogs or viewers. Item clicks and results from child dialogs are
 * routed back to the presenter through handler objects. Leaving the screen pops it from the parent
 * back stack.
 */
package files.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import search.results.SearchGridViewObject
import search.results.SearchLinearViewObject
import search.results.SearchResultsRegistry
import app.files.search.SearchMenuDialog
import app.extensions.hideKeyboard
import app.fragment.BackPressFragment
import app.fragment.setFragmentResultListeners
import app.screen.openMediaPlayerById
import app.fragment.sendEmptyFragmentResult
import app.fragment.sendFragmentResult
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.pdf.PdfViewerActivity
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerActivity
import net.galvivik.helper.files.search.SearchPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import sortdialog.SortDialogFragment

internal class SearchFragment :
    BackPressFragment(R.layout.fragment_files_search), SearchView {

    /**
     * Resolved from Koin with the fragment arguments as its parameter, and created lazily by the
     * moxyPresenter delegate.
     */
    private val presenter by moxyPresenter {
        get<SearchPresenter> { parametersOf(arguments) }
    }

    private val binding by viewBinding(SearchBindingFactory)

    /**
     * Set in onViewCreated and null before that, so every use here goes through a safe call.
     */
    private var adapter: SearchResultsRegistry? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clicks from the adapter go to SearchItemClickHandler, which calls back into the
        // presenter.
        adapter = SearchResultsRegistry(
            SearchItemClickHandler(presenter)
        )

        with(binding.rvSearch) {
            adapter = this@SearchFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Each of these request keys is marked to use the child fragment manager, where this
        // fragment shows its dialogs; SearchResultHandler receives the results.
        setFragmentResultListeners {
            useChildManager["request_key_search_sort"] = true
            useChildManager["request_key_search_file_deleted"] = true
            useChildManager["request_key_search_show_file"] = true
            listener = SearchResultHandler(presenter)
        }

        with(binding.toolbar) {
            // The menu item id is handed to the presenter, and the click is always reported as
            // consumed.
            setOnMenuItemClickListener {
                presenter.onMenuItemClick(it.itemId)
                true
            }

            setNavigationOnClickListener {
                performBackPress()
            }
        }
    }

    /**
     * Opens the sort dialog as a child fragment.
     */
    override fun clearResults() {
        val dialog = SortDialogFragment()
        dialog.show(childFragmentManager, null)
    }

    /**
     * Replaces the icon of the sort action in the toolbar menu.
     */
    override fun setEmptyIcon(drawable: Drawable?) {
        binding.toolbar.menu.findItem(R.id.action_sort).icon = drawable
    }

    /**
     * Hides the keyboard through the fragment's view; nothing happens once the view is gone.
     */
    override fun showResults() {
        view?.hideKeyboard()
    }

    /**
     * Delegates to showResults, which hides the keyboard.
     */
    override fun hideKeyboard() = showResults()

    /**
     * Runs the search again with the current query text.
     */
    override fun showEmptyMessage() {
        presenter.search(binding.etSearch.text.toString())
    }

    /**
     * Switches to a two-column grid before swapping in the items; notifyDataSetChanged redraws
     * every row.
     */
    override fun showSuggestions(list: List<SearchGridViewObject>) {
        binding.rvSearch.layoutManager = GridLayoutManager(context, 2)

        adapter?.let {
            it.setItems(list)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Opens the image viewer with only this URI at index 0; it is skipped when the fragment has no
     * context.
     */
    override fun showTitle(uri: String) {
        context?.let {
            startActivity(
                ImageViewerActivity.createIntent(it, listOf(uri), 0, true)
            )
        }
    }

    /**
     * Opens the media player for the id passed as message.
     */
    override fun showMessage(message: Int, name: String) {
        openMediaPlayerById(message)
    }

    /**
     * Starts the PDF viewer with the path in the file_path extra.
     */
    override fun showDialog(path: String, name: String) {
        startActivity(Intent(activity, PdfViewerActivity::class.java).putExtra("file_path", path))
    }

    /**
     * Shows the item menu dialog for this path in the child manager, which is where the result
     * listeners above are registered.
     */
    override fun showError(path: String) {
        SearchMenuDialog().also { it.arguments = bundleOf("argument_item_path" to path) }.show(childFragmentManager, null)
    }

    /**
     * Sends an empty fragment result under the given request key.
     */
    override fun setQuery(requestKey: String) {
       sendEmptyFragmentResult(requestKey)
    }

    /**
     * Pops this screen off the parent back stack; returning true marks the back press as handled.
     */
    fun performBackPress(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    /**
     * Sends two results in order, first the open-all-files signal and then the path under
     * result_key_search_show_file, and then leaves this screen.
     */
    override fun showFile(path: String) {
        sendEmptyFragmentResult("request_key_files_open_all_files")
        sendFragmentResult(
            "request_key_show_file_all_files",
            bundleOf(
                "result_key_search_show_file" to path
            )
        )
        parentFragmentManager.popBackStack()
    }

    @OptIn(FlowPreview::class)
    override fun initSearch() {
        // Focus is requested before the listener is attached, so this first focus change does not
        // reach SearchFocusListener.
        with(binding.etSearch) {
            requestFocus()
            onFocusChangeListener = SearchFocusListener()

            // Text changes, starting with the current text, searched after a pause
            callbackFlow<CharSequence?> {
                // Each edit is offered without suspending; if the channel buffer is full, that
                // value is dropped.
                val watcher = doAfterTextChanged { trySend(it) }
                // Removes the watcher when collection is cancelled, which happens when the view
                // lifecycle scope ends.
                awaitClose { removeTextChangedListener(watcher) }
            }
                .onStart { emit(text) }
                .debounce(1000L)
                .onEach {
                    // Runs only after 1000 ms without a new value; for example, quickly typing
                    // "abc" gives one search for "abc", and the initial text is also dropped if
                    // editing starts within that second.
                    presenter.search(it.toString())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun setLoading(show: Boolean) {
        binding.llSearching.isVisible = show

        // Old results are cleared only when loading starts, not when it ends.
        if (show) {
            adapter?.setItems(listOf())
        }
    }

    override fun setEmptyState(visible: Boolean) {
        binding.tvNotice.isVisible = visible
    }

    override fun showFiles(list: List<SearchLinearViewObject>) {
        // The layout manager becomes null if the fragment has no context.
        binding.rvSearch.layoutManager = context?.let { LinearLayoutManager(it) }

        adapter?.let {
            it.setItems(list)
            it.notifyDataSetChanged() // Уведомление об изменении данных
        }
    }

    override fun openFile(uri: Uri, type: String) {
        val newIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "$type/*")
        }
        startActivity(newIntent)
    }

    /**
     * Replaces the icon of the display-type action in the toolbar menu.
     */
    override fun setPlaceholder(drawable: Drawable?) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = drawable
    }

    companion object
}
