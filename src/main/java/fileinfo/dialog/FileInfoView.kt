/*
 * Moxy view contract for the file info dialog, listing the commands the presenter sends to it.
 */
package fileinfo.dialog

import androidx.annotation.DrawableRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Each command replaces the earlier call of the same method in the view state, and it is replayed
 * when the view reattaches.
 */
@AddToEndSingle
interface FileInfoView : MvpView {

    fun showFileInfo(
        extension: String,
        path: String,
        date: String,
        weight: String,
        duration: String,
        size: String,
        @DrawableRes placeholder: Int
    )

    fun setSizeVisible(visible: Boolean)
    fun setDurationVisible(visible: Boolean)
    fun showDownloadPath(path: String)
}
