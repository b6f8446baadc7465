/*
 * Drives a download's action menu. The bundle's status picks which actions are shown. Clicks
 * pause, resume or remove the download by id through DownloadsManager flows launched in
 * presenterScope, with handlers that receive this presenter.
 */
package net.galvivik.helper.files.downloads.menu

import android.os.Bundle
import app.downloads.DownloadsManager
import app.view.ClickPauseCompletionHandler
import app.view.ClickPauseErrorHandler
import app.view.ClickPauseFinalHandler
import app.view.ClickRemoveErrorHandler
import app.view.DownloadsMenuView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import moxy.MvpPresenter
import moxy.presenterScope

class DownloadsMenuPresenter(
    @JvmField val downloadsRepository: DownloadsManager,
    arguments: Bundle
) : MvpPresenter<DownloadsMenuView>() {

    @JvmField val downloadId: Long = arguments.getLong("argument_id", 0L)

    @JvmField val status: Int = arguments.getInt("argument_status", 0)

    override fun onFirstViewAttach() {
        // Status values outside -1 to 4 leave the view as it is.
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

    /** Retry and resume put the row back in the queue; otherwise the download is paused. */
    fun clickPause() {
        // Example: status 3 resumes through the manager itself, while status 2 pauses through its
        // gateway.
        val action = if (status == -1 || status == 3) {
            downloadsRepository.resume(downloadId)
        } else {
            downloadsRepository.gateway.pause(downloadId)
        }
        // catch sits above onCompletion, so the completion handler runs after the error handler
        // has dealt with any failure.
        action.catch(ClickPauseErrorHandler(this))
            .onCompletion(ClickPauseCompletionHandler(this))
            .launchIn(presenterScope)
    }

    fun clickRemove() {
        // Removal uses the same catch-then-completion chain, with its own error handler.
        downloadsRepository.remove(downloadId)
            .catch(ClickRemoveErrorHandler(this))
            .onCompletion(ClickPauseFinalHandler(this))
            .launchIn(presenterScope)
    }
}
