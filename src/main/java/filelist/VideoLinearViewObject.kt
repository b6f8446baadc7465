/*
 * Holds the display data for one video row in a linear list: text fields, drawable and color
 * resource IDs, and a new-item flag.
 */
package filelist

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class VideoLinearViewObject(
    val path: String,
    val title: String,
    val firstSubtitle: String,
    val secondSubtitle: String,
    @DrawableRes
    val actionIcon: Int,
    @ColorRes
    val actionColor: Int,
    @ColorRes
    val backgroundColor: Int,
    val isNew: Boolean,
)
