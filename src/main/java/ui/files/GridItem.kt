package ui.files

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** Display data for one audio cell of the grid; icons and colours are resource ids. */
data class GridItem(
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String,
    @DrawableRes val actionIcon: Int,
    @ColorRes val actionColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val bottomBackgroundColor: Int,
    val isNew: Boolean
)
