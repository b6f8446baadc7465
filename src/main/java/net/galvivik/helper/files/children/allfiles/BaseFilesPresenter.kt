/*
 * Base presenter for a file list that keeps the shown files, the selected paths, the layout type
 * and the select-mode flag, and rebuilds view items whenever one of them changes. On first attach
 * it subscribes to layout and sort settings and to image media changes, then registers fragment
 * result listeners for selection, toolbar actions, deletion and renaming. Each handler changes
 * `files` or `selectedFiles` in place and then calls refreshLayout, which maps every file through
 * createListItem into a linear or grid view object, and usually updateToolbar as well. Subclasses
 * supply the context, storage, settings, request keys, reloading, opened-state checks and extra
 * listeners.
 */
package net.galvivik.helper.files.children.allfiles

import android.content.Context
import android.provider.MediaStore
import app.extensions.isVideoOrImage
import app.files.allfiles.FilesView
import app.files.allfiles.OpenFileAtPositionSuspend
import app.files.allfiles.StoreFilesEmitter
import app.files.list.AllFilesGridViewObject
import app.files.list.AllFilesLinearViewObject
import app.files.subscribe.LayoutAndSortStateHolder
import app.files2.FileItem
import app.files2.FileListStore
import app.fragment.ResultListenerBuilder
import app.fragment.fragmentResultListeners
import app.model.ToolbarData
import app.screen.FileUtils.countFiles
import app.screen.FileUtils.describeItem
import app.screen.FileUtils.iconForFileType
import app.screen.FileUtils.sortFiles
import app.storage.Storage
import analytics.AnalyticsManager
import com.example.savefromNew.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutType
import moxy.MvpPresenter
import moxy.presenterScope

@Suppress("unused")
abstract class BaseFilesPresenter : MvpPresenter<FilesView>() {

    abstract fun getContext(): Context

    var layoutType: LayoutType = LayoutType.LINEAR

    /**
     * A LinkedHashSet keeps insertion order, so the lists passed to the view for share and delete
     * follow the order in which files were selected.
     */
    val selectedFiles = LinkedHashSet<String>()

    /**
     * Mutated in place by sorting, deletion and renaming, and used as the default list for
     * refreshLayout.
     */
    val files = ArrayList<FileItem>()

    abstract fun getHeaderColor(): Int

    abstract val analytics: AnalyticsManager

    abstract val repository: FileListStore

    abstract fun getSettings(): LayoutAndSortStateHolder

    var selectMode: Boolean = false

    abstract fun getContentSource(): Storage

    override fun onFirstViewAttach() {
        getSettings().observe().onEach { (layout, sortType) ->
            if (layout == LayoutType.LINEAR) {
                viewState.showEmptyView()
            } else {
                viewState.hideSelectionMode()
            }

            // An empty list means nothing has been loaded yet, so the source is reloaded. A layout
            // change only rebuilds the items. Otherwise the emission is treated as a sort change,
            // and the files are re-sorted without reloading.
            if (files.isEmpty()) {
                layoutType = layout
                reloadFiles()
            } else if (layoutType != layout) {
                layoutType = layout
                refreshLayout()
            } else {
                // The sorted result is copied back into the same ArrayList because `files` is a
                // val shared by every handler.
                val sortedFiles = sortFiles(files, sortType)
                files.clear()
                files.addAll(sortedFiles)
                refreshLayout()
            }
        }.launchIn(presenterScope)
        // Any change to external image media reloads the whole list.
        getContentSource().observeMediaData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).onEach {
            reloadFiles()
        }.launchIn(presenterScope)

        fragmentResultListeners {
            // enable select mode
            addResultListener(getRequestKey("request_key_enable_select_mode_")) {
                // A missing position defaults to 0, so the first file becomes selected.
                val position = it.getInt("bundle_key_position", 0)
                // Ignored while already in select mode, so a repeated request never toggles a file
                // off.
                if (!selectMode) {
                    selectMode = true
                    loadFiles(position)
                    analytics.logEvent("files_select", mapOf())
                }
            }

            // disable select mode
            addResultListener(getRequestKey("request_key_disable_select_mode_")) {
                disableSelectMode()
            }

            // handle toolbar menu
            addResultListener(getRequestKey("request_key_handle_click_toolbar_menu_")) {
                when (it.getInt("bundle_key_item_id")) {
                    R.id.action_select_all -> {
                        loadFiles(selectAll = true)
                    }
                    R.id.action_delete -> {
                        // Deletion is passed the deleted-file request key, whose result is handled
                        // by the listener registered further down.
                        if (selectedFiles.isNotEmpty()) {
                            viewState.showDirectoryFiles(
                                requestKey = getRequestKey("request_key_file_deleted_"),
                                files = selectedFiles.toList()
                            )
                        }
                    }
                    R.id.action_unselect_all -> {
                        if (selectedFiles.isNotEmpty()) {
                            selectedFiles.clear()
                            refreshLayout()
                            updateToolbar()
                        }
                    }
                    R.id.action_share -> {
                        if (selectedFiles.isNotEmpty()) {
                            // Sharing uses the disable-select-mode key, so its result is handled
                            // by the listener that ends select mode.
                            viewState.showFilesInFolder(
                                requestKey = getRequestKey("request_key_disable_select_mode_"),
                                files = selectedFiles.toList()
                            )
                        }
                    }
                }
            }

            addResultListener(getRequestKey("request_key_file_deleted_")) {
                // A missing list counts as empty: nothing is removed, but the layout and toolbar
                // still refresh.
                val deletedFiles = it.getStringArrayList("deleted_files") ?: arrayListOf()
                flow {
                    files.removeAll { file -> file.path in deletedFiles }
                    selectedFiles.removeAll(deletedFiles.toSet())
                    emit(Unit)
                }.onEach {
                    refreshLayout()
                    updateToolbar()
                }.launchIn(presenterScope)
            }

            addResultListener(getRequestKey("request_key_file_renamed_")) {
                val newName = it.getString("result_key_rename") ?: ""
                val filePosition = it.getInt("argument_position", 0)
                // The position must be a valid index into `files`, since the lookup is not
                // range-checked.
                val oldFile = files[filePosition]
                // Only the text after the last slash is replaced and the old extension is kept, so
                // "/a/b/old.mp4" renamed to "new" becomes "/a/b/new.mp4". A path without a slash
                // is returned unchanged.
                val newPath = oldFile.path.replaceAfterLast("/", "$newName.${oldFile.extension}")
                files[filePosition] = oldFile.copy(
                    name = newName,
                    path = newPath
                )
                // Passes the renamed position along with the full rebuilt item list.
                refreshLayout(filePosition)
            }

            // listeners of the child presenters
            subscribeFragmentResults()

            // the view registers the fragment result listeners
            listenerRegistrar = viewState::listenForResults
        }
    }

    abstract fun ResultListenerBuilder.subscribeFragmentResults()

    /**
     * Every listener key and every key handed to the view goes through this method, so the same
     * base string must produce the same key each time for results to reach their listener.
     */
    abstract fun getRequestKey(baseKey: String?): String

    abstract fun reloadFiles()

    /**
     * A position of -1 means no particular row changed. Each call rebuilds view items for the
     * whole list.
     */
    fun refreshLayout(position: Int = -1, list: List<FileItem> = files) {
        flow {
            emit(list.map { file -> createListItem(file) })
        }.onEach { items ->
            viewState.showSelectedItems(
                position = position,
                items = items,
                selectMode = selectMode
            )
        }.launchIn(presenterScope)
    }

    fun createListItem(file: FileItem): Any {
        val isSelected = selectedFiles.contains(file.path)
        // Whether a file is opened is decided by the subclass's String.isSelected on the path.
        val isOpened: Boolean = file.path.isSelected()
        return when (layoutType) {
            LayoutType.LINEAR -> {
                AllFilesLinearViewObject(
                    file.name,
                    file.path,
                    file.extension,
                    file.size,
                    countFiles(file.path),
                    describeItem(file, getContext()),
                    iconForFileType(file.extension),
                    file.extension.isVideoOrImage(),
                    if (isOpened) {
                        // In this linear branch the next condition is always true, so an item that
                        // is not opened always gets background_cards, never background_dimmer.
                        R.color.background_selected
                    } else if (layoutType == LayoutType.LINEAR || !file.extension.isVideoOrImage()) {
                        R.color.background_cards
                    } else {
                        R.color.background_dimmer
                    },
                    isSelected,
                    selectMode,
                    isOpened
                )
            }
            else -> {
                AllFilesGridViewObject(
                    file.name,
                    file.path,
                    file.extension,
                    file.size,
                    countFiles(file.path),
                    describeItem(file, getContext()),
                    iconForFileType(file.extension),
                    file.extension.isVideoOrImage(),
                    if (isOpened) {
                        // In the grid branch, unopened video or image files get background_dimmer
                        // and all other unopened files get background_cards.
                        R.color.background_selected
                    } else if (layoutType == LayoutType.LINEAR || !file.extension.isVideoOrImage()) {
                        R.color.background_cards
                    } else {
                        R.color.background_dimmer
                    },
                    isSelected,
                    selectMode,
                    isOpened
                )
            }
        }
    }

    /**
     * The toolbar is refreshed in both branches. The list is rebuilt only when select mode was
     * actually on.
     */
    fun disableSelectMode() {
        if (selectMode) {
            selectMode = false
            selectedFiles.clear()
            refreshLayout()
            updateToolbar()
        } else {
            updateToolbar()
        }
    }

    open fun updateToolbar() {
        viewState.showErrorMessage(
            if (selectMode) {
                val count = selectedFiles.size
                // Counts are compared, not contents, so an empty list with nothing selected counts
                // as all selected and offers unselect-all.
                val isAllSelected = files.size == count
                // The count is appended directly to the resource text, for example the text
                // followed by "3" when three files are selected.
                val title = getContext().getString(R.string.files_selected) + count
                // Share and delete are offered only when at least one file is selected.
                val actionIds = if (selectedFiles.isNotEmpty()) listOf(R.id.action_share, R.id.action_delete) else listOf()
                ToolbarData(
                    R.drawable.ic_app_arrow_left,
                    title,
                    actionIds + if (isAllSelected) R.id.action_unselect_all else R.id.action_select_all,
                    getHeaderColor()
                )
            } else {
                ToolbarData(
                    null,
                    getContext().getString(R.string.navigation_files),
                    listOf(R.id.action_sort, R.id.action_display_type),
                    getHeaderColor()
                )
            }
        )
    }

    /**
     * Files of the opened kind are stored for the player and the image viewer, which then open at
     * the file's position.
     */
    fun processFileUpdate(file: FileItem, newFiles: List<FileItem>) {
        // Opening runs in onEach, so it happens only after the storing step emits. If that step
        // never emits, the file is not opened.
        flow { StoreFilesEmitter(this@BaseFilesPresenter, newFiles)(this) }
            .onEach { OpenFileAtPositionSuspend(newFiles, file, this@BaseFilesPresenter)() }
            .launchIn(presenterScope)
    }

    abstract fun String.isSelected(): Boolean

    abstract fun String.setSearchQuery()

    abstract fun hideSearch()

    /**
     * With selectAll, every path is added. Otherwise the file at the position is toggled. A
     * position outside the list with selectAll false changes nothing.
     */
    fun loadFiles(position: Int = -1, selectAll: Boolean = false) {
        flow {
            // select every file or toggle the file at the position
            if (selectAll) {
                files.forEach { selectedFiles.add(it.path) }
            } else if (position in files.indices) {
                val path = files[position].path
                // remove returns false when the path was absent, so the path is then added, which
                // toggles it.
                if (!selectedFiles.remove(path)) {
                    selectedFiles.add(path)
                }
            }
            // The filter drops the false case, so an invalid position with selectAll false causes
            // no refresh or toolbar update.
            emit(selectAll || position in files.indices)
        }.filter { it }.onEach {
            refreshLayout(position)
            updateToolbar()
        }.launchIn(presenterScope)
    }
}
