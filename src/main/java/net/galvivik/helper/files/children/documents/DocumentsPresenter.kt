package net.galvivik.helper.files.children.documents

import android.content.Context
import analytics.AnalyticsManager
import app.fragment.ResultListenerBuilder
import app.files.subscribe.LayoutAndSortStateHolder
import app.files2.FileListStore
import app.model.EmptyData
import app.storage.Storage
import com.example.savefromNew.R
import files.FileSources
import files.FilesByConstraintsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.InjectViewState
import moxy.presenterScope
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

/**
 * Presenter for the documents tab. Its listing follows the sort flow of documentsSource and is
 * re-read for every sort type emitted.
 */
@InjectViewState
class DocumentsPresenter(
    private val context: Context,
    private val fileRepository: FileListStore,
    private val documentsSource: FileSources,
    private val storagePaths: Storage,
    private val fileSorter: LayoutAndSortStateHolder,
    private val preferences: AnalyticsManager,
) : BaseFilesPresenter() {

    override val analytics: AnalyticsManager
        get() = preferences

    override fun getContext(): Context {
        return context
    }

    override fun reloadFiles() {
        val fileFlow = documentsSource.storage.sortingTypeFlow
        // flatMapLatest cancels a still-running walk when a new sort type arrives, so an older
        // listing never replaces a newer one. flowOn moves only the sort flow and the reads onto
        // IO. onStart and onEach run in presenterScope.
        fileFlow
            .flatMapLatest { FilesByConstraintsFlow(4, documentsSource).build(it) }
            .flowOn(Dispatchers.IO)
            .onStart { viewState.setRefreshing(true) }
            .onEach {
                // files is replaced whole on each emission, so it holds only the latest path's
                // documents.
                files.clear()
                files.addAll(it)
                viewState.showOptions(
                    EmptyData(
                        isVisible = it.isEmpty(),
                        title = R.string.files_no_documents_on_phone,
                        description = R.string.files_no_documents_description
                    )
                )
                // onStart raises the loading flag once per collection. Later path changes swap the
                // list without showing loading again.
                viewState.setRefreshing(false)
                refreshLayout(list = it)
            }
            .launchIn(presenterScope)
    }

    override val repository: FileListStore
        get() = fileRepository

    override fun getRequestKey(baseKey: String?): String {
        // The suffix is appended with no separator. A null baseKey yields "nulldocuments".
        return "${baseKey}documents"
    }

    override fun getContentSource(): Storage {
        return storagePaths
    }

    override fun getSettings(): LayoutAndSortStateHolder {
        return fileSorter
    }

    override fun getHeaderColor(): Int {
        return 4
    }

    /**
     * This screen subscribes to no fragment results and has no search. No string is ever reported
     * as selected.
     */
    override fun ResultListenerBuilder.subscribeFragmentResults() {
    }

    override fun String.setSearchQuery() {

    }

    override fun hideSearch() {

    }

    override fun String.isSelected(): Boolean {
        return false
    }

}
