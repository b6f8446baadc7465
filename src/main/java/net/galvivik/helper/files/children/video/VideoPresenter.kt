/*
 * Drives the video tab of the file list: it turns each FileItem into a linear or grid row whose
 * icon and colours depend on the selection mode and on whether the item's path is selected. Once
 * the view first attaches, it starts several flow collections in presenterScope. One records
 * whether the subscription is inactive, and one enqueues a conversion of the selected paths and
 * then resets selection each time a boolean flow emits true. Another switches the view between
 * selection and progress states as conversion status arrives. Fragment results either open
 * multi-selection on one item or show file options.
 */
package net.galvivik.helper.files.children.video

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import analytics.AnalyticsManager
import app.convert.SubscribeConvertUseCase
import altenor.ResourceProvider
import app.extensions.formatDuration
import app.extensions.formatFileSize
import app.files.subscribe.SubscribeDownloadsUseCase
import app.files.subscribe.LayoutAndSortStateHolder
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase
import app.files2.FileItem
import app.files2.FileListStore
import app.fragment.fragmentResultListeners
import app.model.MediaType
import app.subscription.Subscription
import app.subscription.SubscriptionStatus
import com.example.savefromNew.R
import filelist.VideoGridViewObject
import filelist.VideoLinearViewObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutType
import moxy.presenterScope
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.FileSelectionMode
import net.galvivik.helper.lib.convert.ConvertWorker

class VideoPresenter(
    override val context: Context,
    override val adapter: FileListStore,
    override val settings: LayoutAndSortStateHolder,
    private val mediaRepository: SubscribeConvertUseCase,
    override val stateStore: SubscribeFileItemsWithDownloadsUseCase,
    override val filesSource: SubscribeDownloadsUseCase,
    override val analytics: AnalyticsManager,
    private val selectionState: Subscription,
    private val workManager: WorkManager,
    private val convertSettings: ResourceProvider
) : BaseMediaPresenter() {
    override val titleResId: Int = R.string.files_no_videos_on_phone
    override val mediaType: MediaType = MediaType.VIDEO
    override val toolbarStyle: Int
        get() = 1
    /**
     * Starts as true and is then set by the status collection in onFirstViewAttach, so it stays
     * true until the first status arrives.
     */
    var isAppInactive = true

    override fun resetSelection() {
        // Each call starts another collection in presenterScope, and super.resetSelection()
        // runs once for every status the flow emits.
        selectionState.status.onEach { status ->
            // Without an active subscription the convert mode shows the progress view again
            if (status != SubscriptionStatus.ACTIVE && selectionMode == FileSelectionMode.MULTI) {
                viewState.setProgressVisible(true)
            }
            super.resetSelection()
        }.launchIn(presenterScope)
    }

    override fun isFileItem(item: Any): Boolean {
        // Only the two video row types count as file items; any other list object returns false.
        return item is VideoGridViewObject || item is VideoLinearViewObject
    }

    override fun createItemModel(item: FileItem, layoutType: LayoutType, isNew: Boolean): Any {
        val duration = formatDuration(item.duration)
        val size = formatFileSize(item.size)
        // selectedNames holds paths, so a row counts as selected when its item's path is in that
        // collection.
        val isSelected = selectedNames.contains(item.path)

        val normalStyle = Triple(R.drawable.ic_app_overflow, R.color.text_primary, R.color.background_cards)
        val gridStyle = Triple(R.drawable.ic_app_overflow_horizontal, R.color.files_grid_text, R.color.background_cards)
        val offStyle = Triple(R.drawable.ic_files_item_unselected, R.color.files_checkbox_disable, R.color.background_cards)
        val selectedStyle = Triple(R.drawable.ic_files_item_selected, R.color.primary, R.color.background_selected)

        // Selection mode is checked first, so in any mode other than NONE the layout never picks
        // the style. For example, a grid row in MULTI mode whose path is selected gets
        // selectedStyle, and the same row in NONE mode gets gridStyle.
        val style = when {
            selectionMode != FileSelectionMode.NONE -> if (isSelected) selectedStyle else offStyle
            layoutType != LayoutType.LINEAR -> gridStyle
            else -> normalStyle
        }
        // The third value of the triple becomes the row's backgroundColor, not a colour of the
        // icon itself.
        val (icon, iconColor, iconBackground) = style

        // Only LINEAR builds a linear row, and every other layout type builds a grid row.
        return if (layoutType == LayoutType.LINEAR) {
            VideoLinearViewObject(
                path = item.path,
                title = item.name,
                firstSubtitle = duration,
                secondSubtitle = size,
                actionIcon = icon,
                actionColor = iconColor,
                backgroundColor = iconBackground,
                isNew = isNew
            )
        } else {
            // This colour depends only on whether the path is selected, so it is applied even when
            // the selection mode is NONE.
            val descriptionColor = if (isSelected) R.color.files_grid_description_selected else R.color.background_dimmer
            VideoGridViewObject(
                path = item.path,
                title = item.name,
                firstSubtitle = duration,
                secondSubtitle = size,
                actionIcon = icon,
                actionColor = iconColor,
                backgroundColor = iconBackground,
                bottomBackgroundColor = descriptionColor,
                isNew = isNew
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Any status other than INACTIVE sets the flag to false.
        selectionState.status.onEach { isAppInactive = it == SubscriptionStatus.INACTIVE }.launchIn(presenterScope)

        // Only true values trigger this. The work is enqueued before resetSelection() because
        // it reads selectedNames.
        convertSettings.getSubscriptionStatus().filterTrue().onEach {
            enqueueConvertWork()
            resetSelection()
        }.launchIn(presenterScope)

        // Statuses other than Running and Finished leave the view unchanged.
        mediaRepository.observe().onEach { status ->
            when (status) {
                is SubscribeConvertUseCase.Running -> {
                    viewState.setSelectionMode(true)
                    viewState.setProgressVisible(false)
                    viewState.showSortOptions(status)
                }
                is SubscribeConvertUseCase.Finished -> {
                    viewState.setSelectionMode(false)
                    viewState.setProgressVisible(true)
                }
                else -> Unit
            }
        }.launchIn(presenterScope)

        fragmentResultListeners {
            addResultListener("request_key_video_enable_convert_mode") { bundle ->
                val position = bundle.getInt("bundle_key_position")
                // The mode and the new path are set before updateItems() and updateToolbar(), so
                // both see the one-item selection.
                selectionMode = FileSelectionMode.MULTI
                val item = files[position]
                selectedNames.add(item.path)
                updateItems()
                updateToolbar()
                viewState.setButtonsState(true, true)
                viewState.setProgressVisible(false)
            }
            addResultListener("request_key_video_show_rewarded") {
                viewState.showFileOptions(convertSettings)
            }
            listenerRegistrar = viewState::listenForResults
        }
    }

    /**
     * Drops every false value and passes each true value through unchanged.
     */
    private fun Flow<Boolean>.filterTrue(): Flow<Boolean> = FilteredBooleanFlow(this)

    private fun enqueueConvertWork() {
        // With nothing selected, no work is enqueued and no analytics event is logged.
        if (selectedNames.isEmpty()) return
        // The selected paths are copied into an array at this moment, so later changes to
        // selectedNames do not reach the worker.
        val inputData = workDataOf("input_paths" to selectedNames.toTypedArray())
        val request = OneTimeWorkRequestBuilder<ConvertWorker>()
            .setInputData(inputData)
            .build()
        // Under REPLACE, any unfinished work with the same unique name is cancelled in favour of
        // this request, so at most one conversion runs under that name.
        workManager.beginUniqueWork(
            "convert_unique_work",
            ExistingWorkPolicy.REPLACE,
            request
        ).enqueue()
        // The event is logged only after the work has been enqueued, and it carries no parameters.
        analytics.logEvent("files_video_convert_to_mp3", emptyMap())
    }

    /**
     * A cold flow: each collect starts a fresh collection of upstream and emits only the true
     * values, from inside upstream's collection.
     */
    private class FilteredBooleanFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { value ->
                if (value) {
                    collector.emit(value)
                }
            }
        }
    }
}
