/*
 * Drives a folder picker that either moves the selected paths into a chosen folder or, in
 * download-path mode, only picks a folder. onFirstViewAttach reads the layout type from the data
 * store and, on each emission, pushes the start folder onto pathHistory and calls loadFiles.
 * Folder taps push onto pathHistory and reload, and onMoveHereClick takes the last entry as its
 * destination. pathHistory must hold an entry before updateTitle or onMoveHereClick run, since
 * last() throws on an empty deque.
 */
package net.galvivik.helper.files.children.allfiles.moveto

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.R
import app.files2.FileItem
import app.files3.LayoutFlowContinuation
import app.files3.LayoutStateContinuation
import app.files3.MoveHereContinuation
import files.FilesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.io.File
import layout.LayoutDataStore
import layout.LayoutType
import layout.ReadLayoutType
import app.files3.MoveToView
import moxy.MvpPresenter
import moxy.presenterScope
import app.screen.FileUtils
import app.storage.Storage

class FileMoveToPresenter(
    val context: Context,
    val fileRepository: LayoutDataStore,
    val fileLister: FilesUseCase,
    val storageRoots: Storage,
    arguments: Bundle,
) : MvpPresenter<MoveToView>() {
    /**
     * Paths picked for moving; in download-path mode the first one is the folder the picker starts
     * in.
     */
    val selectedPaths: ArrayList<String> = (arguments.getStringArrayList("argument_paths") ?: arrayListOf())
    /**
     * Count label shown with the folder name; for example, three selected paths fill the string
     * with "3". Download-path mode clears it to empty.
     */
    var title: String = context.getString(
        R.string.files_menu_selected, selectedPaths.size.toString()
    )
    val isChangeDownloadPath = arguments.getBoolean("argument_is_change_download_path", false)
    var currentPath: String = ""

    val files = arrayListOf<FileItem>()
    /**
     * Folders visited, in order; the last entry is the folder on screen and the move target.
     * Entries are only added here, never removed.
     */
    val pathHistory = ArrayDeque<String>()
    var layoutType: LayoutType = LayoutType.LINEAR
    /**
     * The running subscription to the file listing, kept so the next loadFiles call can cancel it
     * before a new listing starts.
     */
    private var listingJob: Job? = null


    fun loadFiles(path: String) {
        // Stops the previous listing subscription so it adds no more items to files once another
        // folder is requested.
        listingJob?.cancel()
        files.clear()
        currentPath = path
        // An empty path stands for the storage root.
        if (path.isEmpty()) {
            // The root becomes the path from storageRoots.getPath(false) plus a trailing slash,
            // which onMoveHereClick later strips.
            currentPath = storageRoots.getPath(false) + "/" + path
        }
        // Each emitted list goes through LayoutFlowContinuation on the IO dispatcher, and each
        // result goes with the layout ordinal to LayoutStateContinuation; the list is also
        // appended to files.
        listingJob = fileLister.getFiles(currentPath).onEach { fileItems: List<FileItem> ->
            flow { LayoutFlowContinuation(this, this@FileMoveToPresenter, fileItems)() }
                .flowOn(Dispatchers.IO)
                .onEach { LayoutStateContinuation(it, this@FileMoveToPresenter, layoutType.ordinal)() }
                .launchIn(presenterScope)
            files.addAll(fileItems)
        }.launchIn(presenterScope)
    }

    fun updateTitle() {
        val parentPath = pathHistory.last()
        // The root title is shown when the folder on screen is empty or equals the storage root
        // path; otherwise the folder's display name heads the title.
        if (parentPath.isEmpty() || parentPath == storageRoots.getPath(false)) {
            viewState.showFileInfo(context.getString(R.string.navigation_files), title)
        } else {
            viewState.showFileInfo(
                parentName = FileUtils.displayName(context, pathHistory.last()),
                parentPath = title
            )
        }
    }

    override fun onFirstViewAttach() {
        fileRepository.dataStore.data.map(ReadLayoutType).flowOn(Dispatchers.IO).onEach { type: LayoutType ->
            layoutType = type
            // Each layout emission pushes the start folder again and reloads it; outside
            // download-path mode that is currentPath, which is empty at first and so loads the
            // root.
            val initialPath = if (isChangeDownloadPath) {
                selectedPaths.firstOrNull()
            } else {
                currentPath
            }
            // orEmpty turns a missing first path into an empty one, which loadFiles maps to the
            // root.
            pathHistory.addLast(initialPath.orEmpty())
            loadFiles(initialPath.orEmpty())
        }.launchIn(presenterScope)

        if (isChangeDownloadPath) {
            viewState.showItemCount(R.string.files_dialog_select)
            // Clears the count label before the showFileInfo call below shows it.
            title = ""
        }
        viewState.showFileInfo(context.getString(R.string.navigation_files), title)
    }

    /** A tapped folder opens inside the picker; other files are only listed. */
    fun onItemClick(path: String, extension: String) {
        if (extension != "folder") return
        pathHistory.addLast(path)
        updateTitle()
        loadFiles(path)
    }

    /**
     * Moves the selected files into the folder on screen (the picker of the download path moves
     * nothing), then hands the folder on.
     */
    fun onMoveHereClick() {
        // An empty last entry means the root, so currentPath is used without its trailing slash;
        // for example, "/storage/x/" becomes "/storage/x".
        val destination = pathHistory.last().ifEmpty { currentPath.removeSuffix("/") }
        flow {
            if (!isChangeDownloadPath) selectedPaths.forEach { path ->
                val target = File(destination, File(path).name)
                // Files already in the destination are skipped, and only a successful renameTo
                // triggers a scan with the new and old paths.
                if (File(path).parent != destination && File(path).renameTo(target)) storageRoots.scanFiles(target.path, path)
            }
            emit(Unit)
        }.flowOn(Dispatchers.IO).onEach {
            // Runs only after every move is attempted, because the flow emits once the loop ends.
            MoveHereContinuation(this, ArrayDeque(listOf(destination)))()
        }.launchIn(presenterScope)
    }
}
