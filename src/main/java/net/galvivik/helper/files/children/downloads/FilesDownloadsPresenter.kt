/*
 * Lists the files in the Downloads folder under the storage root for the downloads tab, leaving
 * out folders. reloadFiles collects the FilesUseCase flow in presenterScope. On each emission it
 * replaces the shared files list, switches the empty placeholder and redraws the layout. The other
 * overrides give the base presenter its store, storage, settings and request key, and leave search
 * and selection inert.
 */
package net.galvivik.helper.files.children.downloads

import android.content.Context
import android.os.Environment
import analytics.AnalyticsManager
import app.extensions.isFolder
import app.fragment.ResultListenerBuilder
import app.files.subscribe.LayoutAndSortStateHolder
import app.files2.FileListStore
import app.model.EmptyData
import app.storage.Storage
import com.example.savefromNew.R
import files.FilesUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState
import moxy.presenterScope
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

@InjectViewState
class FilesDownloadsPresenter(
    private val context: Context,
    private val fileRepository: FileListStore,
    private val downloadsSource: FilesUseCase,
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
        // If getPath(false) returned "/storage/emulated/0", the path would be
        // "/storage/emulated/0/Download".
        val filepath = storagePaths.getPath(false) + "/" +
                Environment.DIRECTORY_DOWNLOADS

        downloadsSource.getFiles(filepath)
            .onEach { fileList ->
                files.clear()
                // Entries whose extension isFolder reports as a folder are dropped, so the
                // placeholder and the list both count files only.
                val mediaFiles = fileList.filter { !it.extension.isFolder() }
                viewState.showOptions(
                    EmptyData(
                        isVisible = mediaFiles.isEmpty(),
                        title = R.string.files_no_downloads_on_phone,
                        description = R.string.files_no_downloads_description
                    )
                )
                // The filtered list goes straight to refreshLayout, and files is filled only after
                // that call.
                refreshLayout(list = mediaFiles)
                files.addAll(mediaFiles)
            }
            .launchIn(presenterScope)
    }

    override val repository: FileListStore
        get() = fileRepository

    /**
     * The suffix is added to baseKey as it stands, so a null key gives "nulldownloads".
     */
    override fun getRequestKey(baseKey: String?): String {
        return "${baseKey}downloads"
    }

    override fun getContentSource(): Storage {
        return storagePaths
    }

    override fun getSettings(): LayoutAndSortStateHolder {
        return fileSorter
    }

    override fun getHeaderColor(): Int {
        return 5
    }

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
