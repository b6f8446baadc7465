/*
 * Holds what one linear download row shows, and defines ProgressState, which the grid item also
 * uses.
 */
package app.download.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange

data class DownloadLinearViewObject(
    val title: String,
    val description: String?,
    val progressState: ProgressState,
    @ColorRes val descriptionColor: Int,
    @ColorRes val backgroundColor: Int,
    @DrawableRes val actionIcon: Int,
) {
    sealed class ProgressState {
        object Hidden : ProgressState()
        object Indeterminate : ProgressState()
        /**
         * Progress is a percentage, 0 to 100, written straight to the bar.
         */
        data class Determinate(@IntRange(from = 0, to = 100) val progress: Int) : ProgressState()
    }
}
