/*
 * Drives a file-browser screen: it keeps a breadcrumb stack of folder paths, loads the listing for
 * the chosen path as a flow, and pushes toolbar data to the view. openPath, handleNavigateUp and
 * setSearchQuery may reshape pathStack, and then they call getFilesByConstraints. That method
 * cancels the previous load job and replaces the shared files list on each emission.
 * onFirstViewAttach has to run first so that the stack holds its empty root entry. Fragment
 * results feed back into reloading, navigation, folder creation and sharing.
 */
package net.galvivik.helper.files.children.allfiles

import android.content.Context
import app.files.allfiles.DelayCoroutine
import app.files.allfiles.FilesView
import app.files.allfiles.LaunchWithDelayCollector
import app.files.subscribe.LayoutAndSortStateHolder
import analytics.AnalyticsManager
import app.fragment.ResultListenerBuilder
import app.files2.FileListStore
import app.model.ToolbarData
import app.screen.FileUtils
import app.storage.Storage
import files.FilesUseCase
import files.breadcrumbs.BreadCrumbsViewObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope
import com.example.savefromNew.R

class AllFilesPresenter(
    private val context: Context,
    private val fileRepository: FileListStore,
    private val fileLoader: FilesUseCase,
    private val pathProvider: Storage,
    private val router: LayoutAndSortStateHolder,
    override val analytics: AnalyticsManager
) : BaseFilesPresenter() {

    /**
     * Breadcrumb stack: the first entry has an empty title, and later entries hold full folder
     * paths, so a size above 1 means a folder is open.
     */
    val pathStack = ArrayDeque<BreadCrumbsViewObject>()
    private var currentPath: String = ""
    private var filesJob: Job? = null
    /**
     * Path to highlight and scroll to after a listing loads; String.isSelected compares against
     * it.
     */
    var selectedPath = ""

    override fun onFirstViewAttach() {
        // The root crumb has an empty title, so navigating back to it loads the storage root.
        pathStack.add(BreadCrumbsViewObject(""))
        super.onFirstViewAttach()
    }

    fun getFilesByConstraints(path: String = currentPath, scrollToSelected: Boolean = false) {
        selectedFiles.clear()
        var fileTypeIndex: Int = -1
        // True while the files of the current path are being loaded
        var isLoading = false
        this.currentPath = path
        // An empty path means the storage root: with storage "/sdcard" the load path becomes
        // "/sdcard/".
        if (path.isEmpty()) {
            this.currentPath = pathProvider.getPath(false) + "/" + path
        }
        // Cancelling first keeps late emissions for an older path from overwriting the files of
        // the new one.
        filesJob?.cancel()
        filesJob = fileLoader.getFiles(this.currentPath)
            .onStart {
                isLoading = true
            }
            .onEach {
                // fileTypeIndex stays -1 when scrolling isn't requested or no entry matches
                // selectedPath.
                if (scrollToSelected) {
                    fileTypeIndex = it.indexOfFirst {
                        it.path == selectedPath
                    }
                }
                // Layout is refreshed with the new list before the shared files list is replaced.
                refreshLayout(fileTypeIndex, it)
                files.clear()
                files.addAll(it)
                updateToolbar()
                isLoading = false
            }
            .launchIn(presenterScope)
        // The block runs after the delay, so it reads isLoading as it stands then, showing whether
        // the first emission has arrived.
        launchTask {
            viewState.setSelectAllChecked(isLoading && files.isEmpty())
        }
    }

    fun openPath(path: String, onlyRefresh: Boolean) {
        if (onlyRefresh || path.isEmpty()) {
            getFilesByConstraints(currentPath)
        } else {
            val storagePath = pathProvider.getPath(false)
            selectedPath = path
            files.clear()
            pathStack.clear()
            pathStack.add(BreadCrumbsViewObject(""))
            // With storage "/sdcard", the path "/sdcard/f.txt" gives crumbs "", "/sdcard", while
            // "/sdcard/A/B/f.txt" gives folders [A, B] and crumbs "", "/sdcard/A", "/sdcard/A/B".
            if (path.substringBeforeLast("/") == storagePath) {
                pathStack.add(BreadCrumbsViewObject(storagePath))
            } else {
                // One breadcrumb for every folder between the storage root and the file
                val folders = path.substringAfter(storagePath + "/")
                    .substringBeforeLast("/")
                    .split("/")
                pathStack.add(BreadCrumbsViewObject(storagePath + "/" + folders.first()))
                folders
                    .drop(1)
                    .forEach {
                        // Each crumb extends the previous crumb's title by one folder name.
                        pathStack.add(BreadCrumbsViewObject(pathStack.last().title + "/" + it))
                    }
            }
            // Loads the deepest folder and asks for a scroll to selectedPath.
            getFilesByConstraints(pathStack.last().title, true)
            viewState.updateFiles(pathStack)
            viewState.setRefreshing(pathStack.size > 1)
        }
    }

    override fun reloadFiles() {
        getFilesByConstraints()
    }

    /**
     * Returns false only when back is pressed at the root outside select mode, leaving back
     * handling to the caller; every other case consumes the event.
     */
    fun handleNavigateUp(isBackPressed: Boolean): Boolean {
        if (selectMode) {
            disableSelectMode()
        } else {
            val size = pathStack.size
            if (size > 1) {
                pathStack.removeLast()
                getFilesByConstraints(pathStack.last().title)
                viewState.updateFiles(pathStack)
            } else if (size == 1) {
                if (isBackPressed) {
                    return false
                }
                // At the root a non-back navigate-up reloads the storage root.
                getFilesByConstraints("")
            }
            updateToolbar()
        }
        viewState.setRefreshing(pathStack.size > 1)
        return true
    }

    /**
     * A non-empty query is treated as a path and pushed as a new crumb; an empty one is ignored.
     */
    override fun String.setSearchQuery() {
        if (isNotEmpty()) {
            pathStack.addLast(BreadCrumbsViewObject(this))
            updateToolbar()
            getFilesByConstraints(this)
            viewState.updateFiles(pathStack)
            viewState.setRefreshing(pathStack.size > 1)
        }
    }

    override fun hideSearch() {
        selectedPath = ""
    }

    override fun updateToolbar() {
        val changePathIcon = R.drawable.ic_app_arrow_left
        val toolbarData: ToolbarData
        if (selectMode) {
            val selectedCount = selectedFiles.size
            // Equal counts switch the last action to unselect-all.
            val isSelectedAll = files.size == selectedCount
            val title = context.getString(R.string.files_selected) + selectedCount
            // Share, delete and move appear only while something is selected; the select toggle is
            // always appended.
            val actions = if (selectedFiles.isNotEmpty()) {
                listOf(
                    R.id.action_share,
                    R.id.action_delete,
                    R.id.action_move_to
                )
            } else {
                emptyList<Int>()
            } + listOf(
                if (isSelectedAll) {
                    R.id.action_unselect_all
                } else {
                    R.id.action_select_all
                }
            )
            toolbarData = ToolbarData(
                changePathIcon,
                title,
                actions,
                0
            )
        } else {
            // At the root there is no back icon and the generic files title is shown.
            val changePathEnabled = pathStack.size > 1
            toolbarData = ToolbarData(
                if (changePathEnabled) changePathIcon else null,
                if (changePathEnabled) {
                    FileUtils.displayName(context, pathStack.last().title)
                } else {
                    context.getString(R.string.navigation_files)
                },
                listOf(
                    R.id.action_new_folder,
                    R.id.action_sort,
                    R.id.action_display_type
                ),
                0
            )
        }
        viewState.showErrorMessage(toolbarData)
    }

    override fun String.isSelected(): Boolean {
        return this == selectedPath
    }

    override fun getRequestKey(key: String?): String {
        return key + "all_files"
    }

    override fun getContext(): Context {
        return context
    }

    override val repository: FileListStore
        get() = fileRepository

    override fun getContentSource(): Storage {
        return pathProvider
    }

    override fun getSettings(): LayoutAndSortStateHolder {
        return router
    }

    override fun getHeaderColor(): Int {
        return 0
    }

    /**
     * Builds a flow around the callback collector and starts it after DelayCoroutine in
     * presenterScope, so the job ends with the presenter.
     */
    fun launchTask(onCollect: () -> Unit): Job =
        flow(
            LaunchWithDelayCollector(
                onCollect
            )
        )
            .onStart(DelayCoroutine())
            .launchIn(presenterScope)

    override fun ResultListenerBuilder.subscribeFragmentResults() {
        addResultListener("request_key_file_moved_all_files") {
            reloadFiles()
        }
        addResultListener("request_key_navigate_up_all_files") {
            handleNavigateUp(false)
        }
        addResultListener("request_key_create_folder_all_files") {
            // Hands the current folder to the view along with the key under which the
            // created-folder result comes back.
            viewState.showTitleAndMessage(currentPath, "request_key_folder_created_all_files")
        }
        addResultListener("request_key_folder_created_all_files") {
            it.getString("result_key_path")?.let {
                // onlyRefresh is true, so this only reloads the current path and keeps the
                // breadcrumbs.
                openPath(it, true)
            }
        }
        addResultListener("request_key_file_move_to_all_files") {
            val paths = ArrayList<String>()
            if (selectedFiles.isNotEmpty()) {
                // Selected paths are copied into a new list before disableSelectMode runs.
                paths.addAll(selectedFiles)
                viewState.shareFiles(paths)
            }
            disableSelectMode()
            analytics.logEvent("files_select_move", emptyMap())
        }
        addResultListener("request_key_show_file_all_files") {
            // The handler gets this presenter and the result bundle, and it runs through the
            // delayed launchTask.
            launchTask(SearchResultHandler(this@AllFilesPresenter, it))
        }
    }
}
