/*
 * Pushes the selection state for a position to the view, as a whole list when there are several
 * items or as a single item otherwise, then updates the toolbar.
 */
package app.files.allfiles

import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

internal class ShowSelectedLayoutSuspend(
    private val presenter: BaseFilesPresenter,
    private val position: Int
) {

    operator fun invoke(files: List<*>) {
        if (files.size > 1) {
            presenter.viewState.showSelectedItems(position, files, presenter.selectMode)
        } else {
            // single() throws when the list is empty, so an empty list fails here instead of
            // reaching the view.
            presenter.viewState.updateSelectedItem(
                position,
                files.single(),
                presenter.selectMode
            )
        }
        presenter.updateToolbar()
    }
}
