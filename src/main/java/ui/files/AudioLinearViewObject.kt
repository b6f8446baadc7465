/*
 * Holds the display values for one audio row, which LinearItemViewHolder copies field by field
 * into its row layout.
 */
package ui.files

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class AudioLinearViewObject(
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String,
    @DrawableRes val actionIcon: Int,
    @ColorRes val actionColor: Int,
    @ColorRes val backgroundColor: Int,
    val isNew: Boolean
)
