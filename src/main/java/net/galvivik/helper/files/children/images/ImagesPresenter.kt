/*
 * Supplies BaseMediaPresenter with the image store, sources and settings, and builds the list rows
 * for images. createItemModel turns each FileItem into a linear or grid view object. It reads the
 * base presenter's selectionMode and selectedNames to choose the icon, the colours and the grid
 * tint. isFileItem tells the base presenter which rows are image items, namely the two types built
 * here.
 */
package net.galvivik.helper.files.children.images

import android.content.Context
import analytics.AnalyticsManager
import app.convert.SubscribeConvertUseCase
import app.extensions.formatFileSize
import app.files.list2.ImageGridViewObject
import app.files.list2.ImageLinearViewObject
import app.files.subscribe.SubscribeDownloadsUseCase
import app.files.subscribe.LayoutAndSortStateHolder
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase
import app.files2.FileItem
import app.files2.FileListStore
import app.model.MediaType
import com.example.savefromNew.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import layout.LayoutType
import moxy.InjectViewState
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.FileSelectionMode

@InjectViewState
class ImagesPresenter(
    override val context: Context,
    private val fileRepository: FileListStore,
    private val fileSorter: LayoutAndSortStateHolder,
    subscribeConvertUseCase: SubscribeConvertUseCase,
    private val layoutProvider: SubscribeFileItemsWithDownloadsUseCase,
    private val thumbnailProvider: SubscribeDownloadsUseCase,
    private val preferences: AnalyticsManager
) : BaseMediaPresenter() {

    override val analytics: AnalyticsManager
        get() = preferences

    /**
     * String shown in the empty placeholder when no images are found.
     */
    override val titleResId = R.string.files_no_images_on_phone
    override val mediaType: MediaType
        get() = MediaType.IMAGE
    override val adapter: FileListStore
        get() = fileRepository
    override val filesSource: SubscribeDownloadsUseCase
        get() = thumbnailProvider
    override val stateStore: SubscribeFileItemsWithDownloadsUseCase
        get() = layoutProvider
    override val settings: LayoutAndSortStateHolder
        get() = fileSorter
    override val toolbarStyle: Int
        get() = 3

    override fun isFileItem(item: Any): Boolean {
        // True only for the two image view object types, so headers or other rows fall through to
        // false.
        return (item as? ImageGridViewObject ?: item as? ImageLinearViewObject) != null
    }

    override fun createItemModel(item: FileItem, layoutType: LayoutType, selected: Boolean): Any {
        // Date(item.date) reads the value as epoch milliseconds. The result is formatted in the
        // default time zone as day.month.year, for example "05.03.2024".
        val submit = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            .format(Date(item.date))
        val size = formatFileSize(item.size)
        // Selection is matched by path, not by the name field.
        val isSelected = selectedNames.contains(item.path)

        val linearParam = Triple(R.drawable.ic_app_overflow, R.color.text_primary, R.color.background_cards)
        val gridParam = Triple(R.drawable.ic_app_overflow_horizontal, R.color.files_grid_text, R.color.background_cards)
        val unselectedParam = Triple(R.drawable.ic_files_item_unselected, R.color.files_checkbox_disable, R.color.background_cards)
        val selectedParam = Triple(R.drawable.ic_files_item_selected, R.color.primary, R.color.background_selected)

        // In selection mode the icon shows the item's check state, otherwise the overflow icon of the layout
        val param = if (selectionMode != FileSelectionMode.NONE) {
            // With selection on, a selected item gets the filled check, the primary colour and the
            // selected background. An unselected item gets the empty check.
            if (isSelected) selectedParam else unselectedParam
        } else if (layoutType != LayoutType.LINEAR) {
            // Any layout other than LINEAR counts as grid here, and the same holds when the object
            // is built below.
            gridParam
        } else {
            linearParam
        }

        // For example, a LINEAR item outside selection mode gets linearParam: the vertical
        // overflow icon, the primary text colour and the card background.
        return if (layoutType == LayoutType.LINEAR) {
            ImageLinearViewObject(
                path = item.path,
                title = item.name,
                firstSubtitle = submit,
                secondSubtitle = size,
                actionIcon = param.first,
                actionColor = param.second,
                backgroundColor = param.third,
                isNew = selected
            )
        } else {
            // The grid bottom tint follows selectedNames even when selection mode is NONE, so an
            // item whose path is still in selectedNames keeps the selected tint.
            val tint = if (isSelected) R.color.files_grid_description_selected
            else R.color.background_dimmer

            ImageGridViewObject(
                path = item.path,
                title = item.name,
                firstSubtitle = submit,
                secondSubtitle = size,
                actionIcon = param.first,
                actionColor = param.second,
                backgroundColor = param.third,
                bottomBackgroundColor = tint,
                isNew = selected
            )
        }
    }

}
