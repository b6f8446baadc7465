/*
 * Holds the fields one grid download cell shows; as a data class, its equals over all six fields
 * drives DownloadDiffCallback's content check.
 */
package app.download.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.download.list.DownloadLinearViewObject.ProgressState

data class DownloadGridViewObject(
    val title: String,
    val description: String?,
    val progressState: ProgressState,
    @ColorRes val descriptionColor: Int,
    @ColorRes val backgroundColor: Int,
    @DrawableRes val actionIcon: Int,
)
