package app.videos

import altenor.ResourceProvider
import app.convert.SubscribeConvertUseCase
import app.recycler.ItemClickListener
import app.recycler.MediaFilesFragment
import app.screen.openMediaPlayerById
import filelist.FilesAdapter
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.video.VideoPresenter
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.android.ext.android.get
import ui.recycler.ItemAdapter

/** The video tab: the device's videos with their download rows; a click plays the video. */
class VideosFragment : MediaFilesFragment() {

    private val presenter by moxyPresenter { get<VideoPresenter>() }

    override fun createItemsAdapter(listener: ItemClickListener): ItemAdapter = FilesAdapter(listener)

    override fun createPresenter(): BaseMediaPresenter = presenter

    override fun setProgressVisible(isVisible: Boolean) = Unit

    override fun showToast(redirectFrom: String) = Unit

    override fun setButtonsState(isAllSelected: Boolean, canConvert: Boolean) = Unit

    override fun setSelectionMode(isOn: Boolean) = Unit

    override fun showSortOptions(convertData: SubscribeConvertUseCase.Running) = Unit

    // The rewarded ad of the convert gate: its close marks it shown, and the presenter then enqueues the conversion.
    override fun showFileOptions(ironSourceAdvertising: ResourceProvider) = ironSourceAdvertising.showRewardedVideo()

    // The position in the shared file list is the player's start index.
    override fun showMessageResource(messageResource: Int) {
        openMediaPlayerById(messageResource)
    }
}
