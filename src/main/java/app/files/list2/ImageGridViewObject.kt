package app.files.list2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** Display data for one image cell of the grid; icons and colours are resource ids. */
data class ImageGridViewObject(
    val path: String,
    val title: String,
    val firstSubtitle: String?,
    val secondSubtitle: String,
    @DrawableRes val actionIcon: Int,
    @ColorRes val actionColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val bottomBackgroundColor: Int,
    val isNew: Boolean,
)
