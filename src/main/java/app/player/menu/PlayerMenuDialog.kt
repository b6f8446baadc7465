/*
 * Bottom sheet menu for one player track, driven by a Moxy presenter obtained from Koin.
 * newInstance packs the path, position and playlist flags into arguments, and
 * PlayerMenuPresenterFactory passes them to the presenter. Clicks are forwarded to the presenter,
 * which answers through the PlayerMenuView methods here: opening the speed or sharing dialog,
 * posting a remove-from-queue result, dismissing, and updating the checkbox and row visibility.
 */
package app.player.menu

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.player.setStatusBarVisible
import app.player.speed.SpeedDialogFragment
import app.sharing.SharingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.player.databinding.DialogPlayerBinding
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter
import org.koin.android.ext.android.getKoin

class PlayerMenuDialog : MvpBottomSheetDialogFragment(), PlayerMenuView {

    companion object Factory {
        fun newInstance(
            path: String,
            position: Int,
            isTrackAddedToPlaylist: Boolean,
            isTrackCurrentlyPlaying: Boolean
        ) = PlayerMenuDialog().apply {
            arguments = bundleOf(
                "argument_path" to path,
                "argument_position" to position,
                "argument_added_to_playlist" to isTrackAddedToPlaylist,
                "argument_currently_playing" to isTrackCurrentlyPlaying
            )
        }
    }

    private val binding by viewBinding(DialogPlayerBinding::bind)

    val presenter by moxyPresenter {
        // The presenter is resolved from Koin with this dialog's arguments as parameters, and
        // moxyPresenter keeps it across configuration changes.
        getKoin().get<PlayerMenuPresenter>(PlayerMenuPresenter::class, null, PlayerMenuPresenterFactory(this))
    }

    override fun disableSwipe() {
        // Implemented as hiding the status bar; no swipe setting is touched here.
        setStatusBarVisible(false)
    }

    override fun showSpeedSettings() {
        SpeedDialogFragment().show(parentFragmentManager, null)
    }

    override fun sendRemoveFromQueueResult(position: Int) {
        // Delivered through the parent fragment manager under this request key, so a listener
        // registered there for the key receives the position.
        parentFragmentManager.setFragmentResult(
            "request_key_remove_track_from_queue",
            bundleOf("bundle_key_position" to position)
        )
    }

    override fun closeMenu() {
        dismiss()
    }

    override fun setBackgroundListening(isBackgroundListeningEnabled: Boolean) {
        binding.cbBackgroundListening.isChecked = isBackgroundListeningEnabled
    }

    override fun shareTrack(path: String) {
        SharingDialog.newInstance("request_key_share", listOf(path)).show(parentFragmentManager, null)
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // BottomSheetShowListener receives this dialog and runs each time it is shown.
        setOnShowListener(BottomSheetShowListener(this))
    }

    /**
     * Inflates the layout by hand; binding attaches lazily to this view, so it is usable only from
     * onViewCreated onward.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = layoutInflater.inflate(R.layout.dialog_player, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        val menuPresenter = presenter
        // Below Android Q, and only while the dialog is still resumed, disableSwipe goes through
        // the Moxy view state, which hides the status bar before super.onDismiss runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && isResumed) menuPresenter.viewState.disableSwipe()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvShare.setOnClickListener {
            presenter.onShareClicked()
        }

        binding.tvSpeed.setOnClickListener {
            presenter.onSpeedClicked()
        }

        binding.tvRemoveFromQueue.setOnClickListener {
            presenter.onRemoveFromQueueClicked()
        }

        binding.llBackgroundListening.setOnClickListener {
            presenter.onBackgroundListeningChange()
        }
    }

    override fun setRemoveFromQueueVisible(
        isTrackAddedToPlaylist: Boolean,
        isTrackCurrentlyPlaying: Boolean,
        isCurrentPlaylistRemovable: Boolean
    ) {
        // Example: a track not yet added to the playlist that is currently playing, with a
        // non-removable current playlist, shows the row; every other combination hides it.
        binding.tvRemoveFromQueue.isVisible =
            !isTrackAddedToPlaylist && isTrackCurrentlyPlaying && !isCurrentPlaylistRemovable
    }
}
