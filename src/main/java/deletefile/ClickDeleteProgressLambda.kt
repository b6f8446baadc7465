/*
 * Shows the view's progress indicator when a deletion begins.
 */
package deletefile

import net.galvivik.helper.feature.delete.DeleteFilePresenter

fun clickDeleteProgress(
    presenter: DeleteFilePresenter
) {
    presenter.viewState.setProgressVisible(true)
}
