/*
 * Commands for the update screen. Each is delivered once to an attached view, except showError,
 * which AddToEndSingle keeps and replays when a view reattaches.
 */
package update

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface UpdateView : MvpView {

    @OneExecution fun showUpdateLoading()

    @OneExecution fun showProgress(progress: Int)

    @AddToEndSingle fun showError()

    @OneExecution fun setCheckingState(isChecking: Boolean)

    @OneExecution fun setDownloading(isDownloading: Boolean)

    @OneExecution fun showDownloadUri(uri: Uri)
}
