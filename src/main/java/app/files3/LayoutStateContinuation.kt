/*
 * Sends a prebuilt (items, isLinear) pair to the move-to view, split into showItems arguments with
 * the caller's type.
 */
package app.files3

import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class LayoutStateContinuation(
    private val layout: Pair<List<Any>, Boolean>,
    private val presenter: FileMoveToPresenter,
    private val type: Int,
) {

    operator fun invoke() {
        presenter.viewState.showItems(
            type = type,
            items = layout.first,
            isLinearLayoutType = layout.second,
        )
    }
}
