/*
 * Supplies the audio settings to BaseMediaPresenter and turns each FileItem into a list-row or
 * grid-cell model. The constructor's dependencies are handed back through the overridden
 * properties analytics, filesSource, settings and stateStore. isFileItem recognises the two model
 * types that createItemModel builds. In each model, the action icon and colours depend on the
 * selection mode first and on the layout second.
 */
package net.galvivik.helper.files.children.audio

import android.content.Context
import analytics.AnalyticsManager
import com.example.savefromNew.R
import app.convert.SubscribeConvertUseCase
import app.extensions.formatDuration
import app.extensions.formatFileSize
import app.files2.FileItem
import app.files2.FileListStore
import layout.LayoutType
import ui.files.AudioLinearViewObject
import ui.files.GridItem
import app.model.MediaType
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.FileSelectionMode
import app.files.subscribe.SubscribeDownloadsUseCase
import app.files.subscribe.LayoutAndSortStateHolder
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase

class AudioPresenter(
    override val context: Context,
    override val adapter: FileListStore,
    val itemFactory: LayoutAndSortStateHolder,
    convertUseCase: SubscribeConvertUseCase,
    val listener: SubscribeFileItemsWithDownloadsUseCase,
    val viewHolderFactory: SubscribeDownloadsUseCase,
    val resourceProvider: AnalyticsManager
) : BaseMediaPresenter() {

    override val titleResId = R.string.files_no_audios_on_phone
    override val mediaType: MediaType = MediaType.AUDIO

    override val analytics: AnalyticsManager
        get() = resourceProvider

    override val filesSource: SubscribeDownloadsUseCase
        get() = viewHolderFactory

    override val settings: LayoutAndSortStateHolder
        get() = itemFactory

    override val stateStore: SubscribeFileItemsWithDownloadsUseCase
        get() = listener

    override val toolbarStyle: Int
        get() = 2

    /**
     * Matches exactly the two model types that createItemModel returns.
     */
    override fun isFileItem(item: Any): Boolean {
        return item is AudioLinearViewObject ||
                item is GridItem
    }

    override fun createItemModel(
        item: FileItem,
        layoutType: LayoutType,
        isNew: Boolean
    ): Any {
        val duration = formatDuration(item.duration)
        val size = formatFileSize(item.size)
        // Selection is looked up by the item's path in selectedNames, not by its name.
        val inSelected = selectedNames.contains(item.path)

        // Default linear styling, declared var so that the when below can replace it.
        var (iconRes, textRes, backgroundRes) = Triple(
            R.drawable.ic_app_overflow,
            R.color.text_primary,
            R.color.background_cards
        )
        val (iconRes2, textRes2, backgroundRes2) = Triple(
            R.drawable.ic_app_overflow_horizontal,
            R.color.files_grid_text,
            R.color.background_cards,
        )
        val (iconResN, textResN, backgroundRest) = Triple(
            R.drawable.ic_files_item_unselected,
            R.color.files_checkbox_disable,
            R.color.background_cards
        )
        val (iconResS, textResS, backgroundRestS) = Triple(
            R.drawable.ic_files_item_selected,
            R.color.primary,
            R.color.background_selected
        )

        // Selection mode wins over layout. In any selection mode the checkbox styles apply even in
        // grid layout; without selection, non-linear layouts get the horizontal overflow icon and
        // grid text colour. For example, a selected grid item gets ic_files_item_selected, primary
        // and background_selected.
        when {
            selectionMode != FileSelectionMode.NONE -> {
                if (inSelected) {
                    iconRes = iconResS
                    textRes = textResS
                    backgroundRes = backgroundRestS
                } else {
                    iconRes = iconResN
                    textRes = textResN
                    backgroundRes = backgroundRest
                }
            }

            layoutType != LayoutType.LINEAR -> {
                iconRes = iconRes2
                textRes = textRes2
                backgroundRes = backgroundRes2
            }
        }


        // Any layout other than LINEAR builds a GridItem.
        return if (layoutType == LayoutType.LINEAR) {
            AudioLinearViewObject(
                title = item.name,
                firstSubtitle = duration,
                secondSubtitle = size,
                isNew = isNew,
                actionIcon = iconRes,
                actionColor = textRes,
                backgroundColor = backgroundRes
            )
        } else {
            // Grid cells also get a description colour chosen from inSelected, which applies even
            // outside selection mode.
            GridItem(
                item.name,
                duration,
                size,
                iconRes,
                textRes,
                backgroundRes,
                if (inSelected) R.color.files_grid_description_selected else R.color.background_dimmer,
                isNew
            )
        }
    }
}
