package net.galvivik.helper.files.children.audio

import android.content.Context
import android.support.v4.media.i_2
import analytics.AnalyticsManager
import com.example.savefromNew.R
import app.convert.SubscribeConvertUseCase
import extensions.formatDuration
import extensions.formatFileSize
import app.files2.FileItem
import app.files2.FileListStore
import layout.LayoutType
import listitems.AudioGridItem
import ui.files.AudioLinearItem
import app.model.MediaType
import net.galvivik.helper.files.common.BaseMediaPresenter
import app.files.subscribe.SubscribeDownloadsUseCase
import app.files.subscribe.LayoutAndSortStateHolder
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase
import tuples.ValueTriple

class AudioPresenter(
    override val context: Context,
    override val adapter: FileListStore,
    val itemFactory: LayoutAndSortStateHolder,
    convertUseCase: SubscribeConvertUseCase,
    val listener: SubscribeFileItemsWithDownloadsUseCase,
    val viewHolderFactory: SubscribeDownloadsUseCase,
    val resourceProvider: AnalyticsManager
) : BaseMediaPresenter() {

    override val emptyMessageRes = R.string.files_no_audios_on_phone
    override val mediaType: MediaType = MediaType.AUDIO

    override fun getAnalytics(): AnalyticsManager {
        return resourceProvider
    }

    override val filesSource: SubscribeDownloadsUseCase
        get() = viewHolderFactory

    override val settings: LayoutAndSortStateHolder
        get() = itemFactory

    override val stateStore: SubscribeFileItemsWithDownloadsUseCase
        get() = listener

    override val toolbarStyle: Int
        get() = 2

    /**
     * Only these two row types count as file rows. Headers and other rows do not.
     */
    override fun Any.isFileItem(): Boolean {
        return this is AudioLinearItem ||
                this is AudioGridItem
    }

    override fun createItemModel(
        item: FileItem,
        layoutType: LayoutType,
        isNew: Boolean
    ): Any {
        val duration = item.duration.formatDuration()
        val size = item.size.formatFileSize()
        // Selection is keyed by the item's path, not its display name.
        val inSelected = selectedNames.contains(item.path)

        // The defaults are the linear, non-selection look. They are declared with var so the
        // branches below can overwrite them.
        var (iconRes, textRes, backgroundRes) = ValueTriple(
            R.drawable.ic_app_overflow,
            R.color.text_primary,
            R.color.background_cards
        )
        val (iconRes2, textRes2, backgroundRes2) = ValueTriple(
            R.drawable.ic_app_overflow_horizontal,
            R.color.files_grid_text,
            R.color.background_cards,
        )
        val (iconResN, textResN, backgroundRest) = ValueTriple(
            R.drawable.ic_files_item_unselected,
            R.color.files_checkbox_disable,
            R.color.background_cards
        )
        val (iconResS, textResS, backgroundRestS) = ValueTriple(
            R.drawable.ic_files_item_selected,
            R.color.primary,
            R.color.background_selected
        )

        // The first branch wins. When it applies, the checkbox palette is used in both layouts and
        // the grid palette is ignored.
        when {
            !i_2.a(selectionMode) -> {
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


        return if (layoutType == LayoutType.LINEAR) {
            AudioLinearItem(
                item.name,
                duration,
                size,
                isNew,
                iconRes,
                textRes,
                backgroundRes
            )
        } else {
            // The argument order differs from the linear item, with isNew last. The description
            // color follows inSelected whether or not the selection branch applied.
            AudioGridItem(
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
