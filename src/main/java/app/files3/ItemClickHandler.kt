package app.files3

import android.os.Bundle
import filemove.FileMoveToGridViewObject
import filemove.FileMoveToLinearViewObject
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

/** Hands a tapped row of the move-to list to the presenter. */
class ItemClickHandler(private val presenter: FileMoveToPresenter) : (Any, Bundle?) -> Unit {
    override fun invoke(item: Any, bundle: Bundle?) {
        when (item) {
            is FileMoveToLinearViewObject -> presenter.onItemClick(item.path, item.extension)
            is FileMoveToGridViewObject -> presenter.onItemClick(item.path, item.extension)
        }
    }
}
