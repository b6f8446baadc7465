package app.videos

import altenor.ResourceProvider
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.convert.SubscribeConvertUseCase
import app.fragment.sendFragmentResult
import app.recycler.ItemClickListener
import app.recycler.MediaFilesFragment
import app.screen.openMediaPlayerById
import app.subscription.SubscriptionPricesDialog
import filelist.FilesAdapter
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.video.VideoPresenter
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.android.ext.android.get
import ui.recycler.ItemAdapter

/**
 * The video tab: the device's videos with their download rows; a click plays the video. In convert mode (the file
 * menu's Convert) the selected videos go on to MP3 through the rewarded ad, for an inactive user through the paywall's
 * conversion branch first, with the progress below.
 */
class VideosFragment : MediaFilesFragment() {

    private val presenter by moxyPresenter { get<VideoPresenter>() }

    override fun createItemsAdapter(listener: ItemClickListener): ItemAdapter = FilesAdapter(listener)

    override fun createPresenter(): BaseMediaPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConvert.setOnClickListener {
            if (presenter.isAppInactive) presenter.viewState.showToast("subscription_try_conversion_click")
            else childFragmentManager.setFragmentResult("request_key_video_show_rewarded", Bundle.EMPTY)
        }
    }

    // The files host's banner: hidden while the convert bar or the progress shows (the host keeps it hidden for subscribers).
    override fun setProgressVisible(isVisible: Boolean) =
        sendFragmentResult("request_key_files_banner_visibility", bundleOf("bundle_key_banner_is_visible" to isVisible))

    // The paywall, told which screen opened it: the conversion offers a free convert or a rewarded ad.
    override fun showToast(redirectFrom: String) =
        SubscriptionPricesDialog.newInstance(redirectFrom, false).show(childFragmentManager, null)

    // The convert bar: shown in convert mode, its button enabled while a video is selected.
    override fun setButtonsState(isConvertMode: Boolean, canConvert: Boolean) {
        binding.btnConvert.isVisible = isConvertMode
        binding.btnConvert.isEnabled = canConvert
    }

    // The progress panel, shown while the convert work runs.
    override fun setSelectionMode(isConverting: Boolean) {
        binding.llConvertProgress.isVisible = isConverting
    }

    // The video being converted and its place in the selection ("1/2").
    override fun showSortOptions(convertData: SubscribeConvertUseCase.Running) {
        binding.tvConvertTitle.text = convertData.title
        binding.tvConvertSubtitle.text = convertData.subtitle
    }

    // The rewarded ad of the convert gate: its close marks it shown, and the presenter then enqueues the conversion.
    override fun showFileOptions(ironSourceAdvertising: ResourceProvider) = ironSourceAdvertising.showRewardedVideo()

    // The position in the shared file list is the player's start index.
    override fun showMessageResource(messageResource: Int) {
        openMediaPlayerById(messageResource)
    }
}
