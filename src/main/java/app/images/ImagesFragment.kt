/*
 * Image list screen built on MediaFilesFragment. It plugs in a FilesAdapter for the rows and an
 * ImagesPresenter resolved from Koin. Six of the view callbacks have empty bodies, so those
 * presenter calls have no visible effect here. Only showMessageResource acts, by opening
 * ImageViewerActivity.
 */
package app.images

import altenor.ResourceProvider
import app.convert.SubscribeConvertUseCase
import app.files.list2.FilesAdapter
import app.recycler.ItemClickListener
import app.recycler.MediaFilesFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.images.ImagesPresenter
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerActivity
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.android.ext.android.get
import ui.recycler.ItemAdapter

class ImagesFragment : MediaFilesFragment() {
    /**
     * The moxyPresenter delegate resolves ImagesPresenter from Koin when Moxy needs it, and
     * createPresenter returns this same instance to the base class.
     */
    private val presenter by moxyPresenter { get<ImagesPresenter>() }

    override fun createItemsAdapter(listener: ItemClickListener): ItemAdapter {
        return FilesAdapter(listener)
    }

    override fun createPresenter(): BaseMediaPresenter {
        return presenter
    }

    /**
     * This override and the five after it have empty bodies.
     */
    override fun setProgressVisible(isVisible: Boolean) {

    }

    override fun showToast(redirectFrom: String) {

    }

    override fun setButtonsState(isAllSelected: Boolean, canConvert: Boolean) {

    }

    override fun setSelectionMode(isOn: Boolean) {

    }

    override fun showSortOptions(convertData: SubscribeConvertUseCase.Running) {

    }

    override fun showFileOptions(ironSourceAdvertising: ResourceProvider) {

    }

    override fun showMessageResource(messageResource: Int) {
        // If the fragment has no context (it is not attached), the method returns without starting
        // anything.
        val context = context ?: return

        // The received int is passed unchanged to createIntent, along with an empty list and true.
        startActivity(ImageViewerActivity.createIntent(
            context,
            listOf(),
            messageResource,
            true
        ))
    }
}
