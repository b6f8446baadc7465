/*
 * Audio list screen built on MediaFilesFragment. It uses FilesAdapterDelegates for the rows and an
 * AudioPresenter resolved from Koin. The selection, sorting, progress, toast and file option
 * callbacks do nothing here.
 */
package audio

import app.convert.SubscribeConvertUseCase
import app.recycler.ItemClickListener
import app.recycler.MediaFilesFragment
import app.screen.openMediaPlayerById
import altenor.ResourceProvider
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.audio.AudioPresenter
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.android.ext.android.get
import ui.files.FilesAdapterDelegates
import ui.recycler.ItemAdapter

class AudioFilesFragment : MediaFilesFragment() {

    override fun createItemsAdapter(clickListener: ItemClickListener): ItemAdapter =
        FilesAdapterDelegates(clickListener)

    override fun createPresenter(): BaseMediaPresenter = presenter

    /**
     * moxyPresenter creates the presenter through this lambda, and createPresenter hands that same
     * instance to the base class.
     */
    private val presenter by moxyPresenter { get<AudioPresenter>() }

    override fun showFileOptions(ironSourceAdvertising: ResourceProvider) = Unit

    override fun setSelectionMode(showAdd: Boolean) = Unit

    override fun setButtonsState(isConverterCanceledOrError: Boolean, showHistoryToast: Boolean) = Unit

    override fun setProgressVisible(show: Boolean) = Unit

    override fun showSortOptions(convertData: SubscribeConvertUseCase.Running) = Unit

    override fun showToast(redirectFrom: String) = Unit

    override fun showMessageResource(messageId: Int) {
        // The Int received here is passed on as the id for opening the media player.
        openMediaPlayerById(messageId)
    }
}
