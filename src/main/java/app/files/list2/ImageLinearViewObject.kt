/*
 * Immutable row data for the linear file list; the generated equals lets the diff callback detect
 * changed rows.
 */
package app.files.list2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ImageLinearViewObject(
    val path: String,
    val title: String,
    val firstSubtitle: String?,
    val secondSubtitle: String,
    @DrawableRes val actionIcon: Int,
    @ColorRes val actionColor: Int,
    @ColorRes val backgroundColor: Int,
    val isNew: Boolean,
)
