package audio

import app.convert.SubscribeConvertUseCase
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
     * Resolved from Koin through moxy, which keeps the same presenter across configuration
     * changes.
     */
    private val presenter by moxyPresenter { get<AudioPresenter>() }

    /**
     * These callbacks have no effect on the audio list.
     */
    override fun onAdvertisingReady(ironSourceAdvertising: ResourceProvider) = Unit

    override fun showAddButton(showAdd: Boolean) = Unit

    override fun onConvertFinished(isConverterCanceledOrError: Boolean, showHistoryToast: Boolean) = Unit

    override fun showLoading(show: Boolean) = Unit

    override fun onConvertData(convertData: SubscribeConvertUseCase.Running) = Unit

    override fun onRedirect(redirectFrom: String) = Unit

    /**
     * The message id is passed on as the id of the media to open in the player.
     */
    override fun onProgressChanged(messageId: Int) {
        openMediaPlayerById(messageId)
    }
}
