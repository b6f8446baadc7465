package imageviewer

import android.net.Uri
import android.view.MenuItem
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerActivity

/**
 * The viewer's toolbar actions on the image that the pager shows: delete asks through the delete
 * dialog, share opens the share dialog.
 */
class DeleteMenuItemListener(private val activity: ImageViewerActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) = with(activity) {
        presenter.images.getOrNull(binding.viewPagerImages.currentItem)?.let { presenter.viewState.openUri(Uri.parse(it)) }
        true
    }
}

class ShareMenuItemListener(private val activity: ImageViewerActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) = with(activity) {
        presenter.images.getOrNull(binding.viewPagerImages.currentItem)?.let { presenter.viewState.showMessage(it) }
        true
    }
}
