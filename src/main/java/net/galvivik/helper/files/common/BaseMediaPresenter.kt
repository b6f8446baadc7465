/*
 * Shows finished files of one media type next to its active downloads, and manages selecting those
 * files. Three flows write the presenter's fields: the item store sets files, new paths and
 * layout; the downloads source sets downloads; and the layout and sort holder sets layout and
 * re-sorts files. Each of those handlers rebuilds the lists through updateItems. Result listeners
 * and onItemClick change selectionMode and selectedNames, and updateToolbar builds the toolbar
 * from that pair.
 */
package net.galvivik.helper.files.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import analytics.AnalyticsManager
import app.download.list.DownloadGridViewObject
import app.download.list.DownloadLinearViewObject
import app.download.list.HeaderViewObject
import app.files.subscribe.SubscribeDownloadsUseCase
import app.files.subscribe.LayoutAndSortStateHolder
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase
import app.files2.FileItem
import app.files2.FileListStore
import app.fragment.fragmentResultListeners
import app.model.MediaType
import app.model.ToolbarData
import app.recycler.MediaFilesView
import app.screen.FileUtils
import com.example.savefromNew.R
import download.DownloadItem
import download.DownloadStatus
import filelist.RecyclerAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutType
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.common.service.downloads.DownloadsService

/**
 * Subclasses supply the dependencies and per-type models, while all mutable screen state lives in
 * the fields below.
 */
abstract class BaseMediaPresenter : MvpPresenter<MediaFilesView>() {

    /**
     * Positions from click payloads and result bundles index straight into this list, so it must
     * match what the view last received.
     */
    var files: List<FileItem> = emptyList()
    var downloads: List<DownloadItem> = emptyList()
    /**
     * Membership marks a model as new and picks the analytics event logged when a file is opened.
     */
    var newNames: Set<String> = emptySet()
    var viewMode: LayoutType = LayoutType.LINEAR
    /**
     * Holds one of the companion values, and any value other than NONE makes file clicks toggle
     * selection instead of opening.
     */
    var selectionMode: Int = NONE
    /**
     * Holds paths, and a path stays until toggled off or cleared even if it leaves files, so
     * counts are taken over files rather than over this set.
     */
    val selectedNames = mutableSetOf<String>()

    abstract val adapter: FileListStore

    abstract val context: Context

    abstract val mediaType: MediaType

    abstract val filesSource: SubscribeDownloadsUseCase

    abstract val settings: LayoutAndSortStateHolder

    abstract val stateStore: SubscribeFileItemsWithDownloadsUseCase

    abstract val analytics: AnalyticsManager

    abstract val toolbarStyle: Int

    abstract val titleResId: Int

    /**
     * Decides whether a non-download object goes to the file branch of onItemClick; anything else
     * is ignored.
     */
    abstract fun isFileItem(item: Any): Boolean

    /**
     * Used both for full rebuilds in updateItems and for refreshing one row when a selection
     * toggles.
     */
    abstract fun createItemModel(file: FileItem, layoutType: LayoutType, isNew: Boolean): Any

    override fun onFirstViewAttach() {
        viewState.setTitleResource(titleResId)

        viewState.updateHeaders(
            listOf(
                HeaderViewObject(R.string.files_header_downloads)
            ),
            listOf(
                HeaderViewObject(R.string.files_header_files)
            )
        )

        // Each emission replaces files wholesale, so a sort applied by the settings flow lasts
        // only until the next store emission.
        stateStore.observe(mediaType)
            .onEach { state ->
                viewMode = state.layoutType
                newNames = state.newPaths
                files = state.items
                updateToolbar()
                viewState.setLayoutType(viewMode)
                updateItems()
                // Empty visibility is recomputed only here, so a change in downloads alone leaves
                // it unchanged.
                viewState.setEmptyVisibility(downloads.isEmpty() && files.isEmpty())
            }.launchIn(presenterScope)

        filesSource.observe(mediaType)
            .onEach {
                downloads = it
                updateItems()
            }.launchIn(presenterScope)

        settings.observe()
            .onEach {
                // The pair carries the layout first and the sort order second, and the sort
                // applies to whatever files are held at that moment.
                viewMode = it.first
                files = FileUtils.sortFiles(files, it.second)
                viewState.setLayoutType(viewMode)
                updateItems()
            }.launchIn(presenterScope)

        fragmentResultListeners {
            // media type ordinals: 0 video, 1 audio, 2 images
            val disableSelectModeKey = when (mediaType.ordinal) {
                0 -> "request_key_video_disable_select_mode"
                1 -> "request_key_audio_disable_select_mode"
                2 -> "request_key_images_disable_select_mode"
                else -> throw NoWhenBranchMatchedException()
            }
            addResultListener(disableSelectModeKey) {
                resetSelection()
            }

            addResultListener(
                when (mediaType.ordinal) {
                    0 -> "request_key_video_enable_select_mode"
                    1 -> "request_key_audio_enable_select_mode"
                    2 -> "request_key_images_enable_select_mode"
                    else -> throw NoWhenBranchMatchedException()
                }
            ) {
                // A stale or out-of-range position throws or picks the wrong file.
                val position = it.getInt("bundle_key_position")
                val path = files[position].path
                // An empty path is not added, but the mode still becomes SELECTED, so the toolbar
                // count can read zero.
                if (path.isNotEmpty()) {
                    selectedNames.add(path)
                }
                selectionMode = SELECTED
                updateToolbar()
                updateItems()
                analytics.logEvent("files_select", emptyMap())
            }

            val requestKey = when (mediaType.ordinal) {
                0 -> "request_key_video_click_tool_bar_menu"
                1 -> "request_key_audio_click_tool_bar_menu"
                2 -> "request_key_images_click_tool_bar_menu"
                else -> throw NoWhenBranchMatchedException()
            }
            addResultListener(requestKey) {
                when (it.getInt("bundle_key_item_id")) {
                    R.id.action_share -> {
                        // toList copies the set, so the dialog gets a snapshot that later
                        // selection changes don't alter.
                        viewState.showPathsDialog(disableSelectModeKey, selectedNames.toList())
                    }

                    R.id.action_delete -> viewState.showDeleteDialog(disableSelectModeKey, selectedNames.toList())

                    R.id.action_select_all -> {
                        selectedNames.clear()
                        // After this, updateToolbar sees the count equal to files.size and offers
                        // unselect all.
                        selectedNames.addAll(files.map { it.path })
                        updateToolbar()
                        updateItems()
                    }

                    R.id.action_unselect_all -> {
                        selectedNames.clear()
                        updateToolbar()
                        updateItems()
                    }
                }
            }

            listenerRegistrar = viewState::listenForResults
        }
    }

    /**
     * Download rows send service commands or open a status dialog. File rows open, select or show
     * details, or toggle selection when a selection mode is active.
     */
    fun onItemClick(item: Any, payload: Bundle?) {
        // A click without a payload does nothing.
        payload ?: return
        when (item) {
            is DownloadGridViewObject,
            is DownloadLinearViewObject -> {
                // click actions: 1 toggle, 3 show details
                val clickAction = payload.getString("click_action")
                    ?.let { RecyclerAction.valueOf(it).ordinal + 1 }
                    ?.takeIf { it != 0 } ?: 1
                // A missing position defaults to the first download. An unknown action name makes
                // RecyclerAction.valueOf throw, and a missing name falls back to action 1.
                val position = payload.getInt("item_position", 0)
                val download = downloads[position]

                when (clickAction) {
                    1 -> {
                        // status ordinals: 0 error, 3 running, 4 paused
                        when (download.status.ordinal) {
                            // Error and paused downloads both get command_resume and running ones
                            // get command_pause, each keyed by the download id; other statuses do
                            // nothing.
                            0 -> context.startService(
                                Intent(context, DownloadsService::class.java)
                                    .putExtra("extra_command", "command_resume")
                                    .putExtra("extra_id", download.id)
                            )

                            3 -> context.startService(
                                Intent(context, DownloadsService::class.java)
                                    .putExtra("extra_command", "command_pause")
                                    .putExtra("extra_id", download.id)
                            )

                            4 -> context.startService(
                                Intent(context, DownloadsService::class.java)
                                    .putExtra("extra_command", "command_resume")
                                    .putExtra("extra_id", download.id)
                            )

                            else -> Unit
                        }
                    }
                    // Action 2 has no branch for downloads and is ignored.
                    3 -> {
                        viewState.showStatusDialog(download.id, download.status)
                    }
                }
            }

            else -> if (isFileItem(item)) {
                val position = payload.getInt("item_position", 0)
                val file = files[position]
                if (selectionMode == NONE) {
                    // click actions: 1 open, 2 select, 3 show details
                    val clickAction = payload.getString("click_action")
                        ?.let { RecyclerAction.valueOf(it).ordinal + 1 }
                        ?.takeIf { it != 0 } ?: 1
                    when (clickAction) {
                        1 -> {
                            adapter.update(files)
                            viewState.showMessageResource(position)
                            val eventName =
                                if (newNames.contains(file.path)) "files_file_open_new" else "files_file_open"
                            analytics.logEvent(eventName, mapOf("file_format" to file.extension))
                        }

                        2 -> {
                            // Follows the same rule as the enable-select listener: empty paths
                            // never enter the set, yet the mode still switches.
                            if (file.path.isNotEmpty()) {
                                selectedNames.add(file.path)
                            }
                            selectionMode = SELECTED
                            updateToolbar()
                            updateItems()

                            analytics.logEvent("files_select", emptyMap())
                        }

                        3 -> {
                            viewState.showFileDetailsDialog(
                                file.name,
                                file.path,
                                file.extension,
                                position,
                                when (mediaType.ordinal) {
                                    // The dialog gets the media type ordinal plus one, for example
                                    // 1 for ordinal 0.
                                    0 -> 1
                                    1 -> 2
                                    2 -> 3
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            )
                        }
                    }
                } else {
                    // remove returns false when the path was absent, so this one line toggles it:
                    // an absent path is added and a present one removed.
                    if (!selectedNames.remove(file.path)) selectedNames.add(file.path)
                    // Only the clicked row is rebuilt with its new selected state.
                    viewState.updateItem(
                        position,
                        createItemModel(file, viewMode, newNames.contains(file.path))
                    )
                    updateToolbar()
                    if (selectionMode == SELECTING) {
                        // The second button flag turns true once at least one current file is
                        // selected.
                        val selectedCount = files.count { selectedNames.contains(it.path) }
                        viewState.setButtonsState(true, selectedCount > 0)
                    }
                }
            }
        }
    }

    /**
     * Open so subclasses can extend it; it also disables both buttons, which updateItems and
     * updateToolbar leave alone.
     */
    open fun resetSelection() {
        selectionMode = NONE
        selectedNames.clear()
        updateToolbar()
        updateItems()
        viewState.setButtonsState(false, false)
    }

    /**
     * Files and downloads go to the view as separate lists; each download becomes a linear or grid
     * object by viewMode, with text, colors, icon and progress taken from its status.
     */
    fun updateItems() = viewState.updateItems(
        files.map { createItemModel(it, viewMode, newNames.contains(it.path)) },
        downloads.map {
            val title = it.title

            val details = if (it.status == DownloadStatus.RUNNING) {
                // Negative sizes are clamped to zero before formatting.
                val totalSize = Formatter.formatFileSize(context, it.totalSize.coerceAtLeast(0))
                val downloadedSize = Formatter.formatFileSize(context, it.downloadedSize.coerceAtLeast(0))
                // With no known total, only the downloaded size is shown instead of downloaded /
                // total.
                if (it.totalSize > 0) "$downloadedSize / $totalSize" else downloadedSize
            } else {
                context.getString(
                    when (it.status.ordinal) {
                        0 -> R.string.downloads_status_error
                        1 -> R.string.downloads_status_pending
                        2 -> R.string.downloads_status_preparing
                        4 -> R.string.downloads_status_paused
                        5 -> R.string.downloads_status_converting
                        6 -> R.string.downloads_status_success
                        else -> R.string.downloads_status_running
                    }
                )
            }

            val progressEnabled = if (it.status == DownloadStatus.RUNNING) R.color.primary else R.color.text_primary
            val backgroundResId =
                if (it.status == DownloadStatus.ERROR) R.color.background_error else R.color.background_cards
            // status ordinals: 0 error, 3 running, 4 paused
            val leadingIconRes = when (it.status.ordinal) {
                0 -> R.drawable.ic_downloads_retry
                3 -> R.drawable.ic_app_pause
                4 -> R.drawable.ic_downloads_item_play
                else -> android.R.color.transparent
            }

            // A total of zero or less gives 0; otherwise the integer percentage, e.g. 512 of 2048
            // gives 51200 / 2048 = 25.
            val progress = if (it.totalSize <= 0) {
                0
            } else {
                val raw = (it.downloadedSize * 100 / it.totalSize)
                raw.toInt()
            }

            // Running and paused downloads show a determinate bar, errors hide it, and every other
            // status shows an indeterminate bar.
            val progressState = when (it.status.ordinal) {
                3, 4 -> DownloadLinearViewObject.ProgressState.Determinate(progress)
                0 -> DownloadLinearViewObject.ProgressState.Hidden
                else -> DownloadLinearViewObject.ProgressState.Indeterminate
            }

            if (viewMode == LayoutType.LINEAR) {
                DownloadLinearViewObject(title, details, progressState, progressEnabled, backgroundResId, leadingIconRes)
            } else {
                DownloadGridViewObject(title, details, progressState, progressEnabled, backgroundResId, leadingIconRes)
            }
        }
    )

    fun updateToolbar() {
        // In any selection mode the title is the files_selected string followed by the count of
        // selected paths still in files.
        val data = if (selectionMode != NONE) {
            val count = files.count { selectedNames.contains(it.path) }
            val title = context.getString(R.string.files_selected) + count
            ToolbarData(
                navigationIcon = R.drawable.ic_app_arrow_left,
                title = title,
                visibleIcons = (if (selectionMode == SELECTED) {
                    listOf(R.id.action_share, R.id.action_delete)
                } else {
                    emptyList()
                }) + if (count == files.size) R.id.action_unselect_all else R.id.action_select_all,
                tabIndex = toolbarStyle
            )
        } else {
            // Outside selection, the toolbar has no navigation icon and shows the sort and display
            // type actions.
            ToolbarData(
                navigationIcon = null,
                title = context.getString(R.string.navigation_files),
                visibleIcons = listOf(
                    R.id.action_sort,
                    R.id.action_display_type
                ),
                tabIndex = toolbarStyle
            )
        }

        viewState.updateToolbar(data)
    }

    /**
     * Private aliases for FileSelectionMode values, compared against selectionMode.
     */
    companion object {
        private const val NONE = FileSelectionMode.NONE
        private const val SELECTING = FileSelectionMode.MULTI
        private const val SELECTED = FileSelectionMode.SELECTED
    }
}
