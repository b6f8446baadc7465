package net.galvivik.helper.files.downloads.menu

import android.os.Bundle
import app.downloads.DownloadsManager
import app.view.DownloadsMenuView
import moxy.MvpPresenter

class DownloadsMenuPresenter(
    private val downloadsRepository: DownloadsManager,
    arguments: Bundle
) : MvpPresenter<DownloadsMenuView>() {

    private val downloadId: Long = arguments.getLong("argument_id", 0L)

    private val status: Int = arguments.getInt("argument_status", 0)

    override fun onFirstViewAttach() {
        // A missing status defaults to 0, the pause state; values outside -1..4 leave the menu
        // unchanged.
        when (status) {
            -1 -> {
                viewState.showRetryState()
            }
            0 -> {
                viewState.showPauseState()
            }
            1 -> {
                viewState.hideActionsExceptRemove()
            }
            2 -> {
                viewState.showDownloadingState()
            }
            3 -> {
                viewState.showResumeState()
            }
            4 -> {
                viewState.hideAllActions()
            }
        }
    }

}
