/*
 * Hosts the media player screen as a Moxy view whose methods the presenter calls to change the UI.
 * The presenter comes from Koin. The layout is reached through two view bindings: one for the
 * screen, and one for the player's control layout, whose optional views are null in layouts that
 * lack them. A BottomSheetBehavior created in onViewCreated reports expand and collapse back to
 * the presenter. Several view methods install click and touch listeners rather than only updating
 * state, so they must run after the view exists, and results go out through the activity's
 * fragment manager for the main screen and through the child fragment manager for nested screens.
 */
package app.player

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import app.fragment.BackPressFragment
import app.fragment.setFragmentResultListeners
import app.overlay.OverlayController
import app.player.menu.PlayerMenuDialog
import app.player.speed.SpeedDialogFragment
import app.tooltip.ui.TooltipDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import net.galvivik.helper.feature.player.MediaPlayerPresenter
import playlist.PlayListFragment

class MediaPlayerFragment : BackPressFragment(R.layout.fragment_media_player), PlayerView2 {

    companion object {

        /**
         * Packs the four values into the fragment's arguments under fixed string keys, so any
         * reader must use the same keys.
         */
        fun newInstance(
            path: String,
            index: Int,
            uri: String,
            displayPlayList: Boolean
        ) =
            MediaPlayerFragment().apply {
                arguments = bundleOf(
                    "player_argument_item_index" to index,
                    "player_argument_file_path" to path,
                    "player_argument_file_uri" to uri,
                    "argument_display_play_list" to displayPlayList
                )
            }
    }

    /**
     * Created lazily by Moxy, which keeps it across configuration changes; Koin resolves it with
     * no qualifier and takes its parameters from a MediaPlayerPresenterProvider built with this
     * fragment.
     */
    val presenter by moxyPresenter {
        getKoin().get<MediaPlayerPresenter>(
            MediaPlayerPresenter::class,
            null,
            MediaPlayerPresenterProvider(this)
        )
    }

    /**
     * Both bindings are built on first access by their factories through requireView, so reading
     * them before onViewCreated or after the view is destroyed throws.
     */
    val binding by viewBinding(MediaPlayerBindingFactory())

    val controlBinding by viewBinding(ControlBindingFactory())

    /**
     * Null until onViewCreated, so the safe calls made before then do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * A false argument does nothing; true loads the cover into the large album image.
     */
    override fun showLoading(isLoad: Boolean) {
        if (isLoad) {
            presenter.loadCover(binding.ivAlbumImg)
        }
    }

    /**
     * The first flag goes to setStatusBarVisible, and only the second reaches the main screen as
     * the nav bar visibility result; when the fragment has no activity the result is not sent.
     */
    override fun setControlsEnabled(hideSheet: Boolean, result: Boolean) {
        setStatusBarVisible(hideSheet)

        activity?.supportFragmentManager?.setFragmentResult(
            "request_key_main_animate_nav_bar",
            bundleOf(
                "result_key_is_visible" to result
            )
        )
    }

    /**
     * Changes only whether the bottom sheet can be dragged.
     */
    override fun setShuffleEnabled(enabled: Boolean) {
        bottomSheetBehavior?.isDraggable = enabled
    }

    override fun hideControls() {
        presenter.loadCover(binding.ivCollapsePlayerArt)
    }

    /**
     * Runs on every orientation change: it reinstalls all four touch listeners, replacing the
     * previous ones, and then recomputes which controls show. Example: portrait video passes
     * (true, true), so the progress zone loses its background, repeat modes are cleared, and the
     * portrait speed, menu and background show while the landscape set hides. Landscape video
     * passes (false, true), so the presenter is asked for fullscreen and the dark background and
     * landscape controls appear.
     */
    override fun setRepeatState(toggleEnabled: Boolean, isFullscreen: Boolean) {
        binding.vPlayerRwnd.setOnTouchListener(
            PlayerTouchListener(
                binding.vPlayerRwnd, binding.ivRwnd, binding.playerView, SeekRewindAction(
                    presenter
                )
            )
        )
        binding.vPlayerFfwd.setOnTouchListener(
            PlayerTouchListener(
                binding.vPlayerFfwd, binding.ivFfwd, binding.playerView, SeekForwardAction(
                    presenter
                )
            )
        )
        // These overlays sit in the optional control layout and reuse the screen's seek icons. The
        // !! runs only after the safe call found the view, and it is needed because a delegated
        // property cannot be smart cast.
        controlBinding.vPlayerRwndController?.setOnTouchListener(
            PlayerTouchListener(
                controlBinding.vPlayerRwndController!!,
                binding.ivRwnd,
                binding.playerView,
                SeekRewindCommand(presenter)
            )
        )
        controlBinding.vPlayerFfwdController?.setOnTouchListener(
            PlayerTouchListener(
                controlBinding.vPlayerFfwdController!!,
                binding.ivFfwd,
                binding.playerView,
                SeekForwardCommand(presenter)
            )
        )
        if (toggleEnabled)
            controlBinding.clProgressZone?.background = null
        else
            controlBinding.clProgressZone?.setBackgroundResource(R.drawable.bg_rounded_s)

        // Goes through viewState to setFullscreen below: while the player is playing, the
        // landscape play button is hidden and pause is shown.
        if (isFullscreen && !toggleEnabled) {
            presenter.viewState.setFullscreen(presenter.player.isPlaying)
        }

        binding.playerView.apply {
            when {
                isFullscreen && !toggleEnabled -> {
                    setBackgroundTint(android.R.color.background_dark)
                }
                isFullscreen -> {
                    // A value of 0 leaves the repeat toggle with no modes to cycle through.
                    setRepeatToggleModes(0)
                    setBackgroundTint(R.color.background_primary)
                }
                else -> setBackgroundTint(R.color.background_primary)
            }
        }
        controlBinding.llLandscapeController?.isVisible = !toggleEnabled && isFullscreen
        controlBinding.ivVideoMenuLand?.isVisible = !toggleEnabled && isFullscreen
        controlBinding.tvVideoSpeedRateLand?.isVisible = !toggleEnabled && isFullscreen
        // Reduces to !toggleEnabled && isFullscreen, so the portrait controller is gone exactly
        // when the landscape controller is visible.
        controlBinding.llPortraitController?.isGone = !toggleEnabled && (toggleEnabled || isFullscreen)
        controlBinding.tvVideoSpeedRatePortrait?.isVisible = toggleEnabled && isFullscreen
        controlBinding.ibVideoMenuPortrait?.isVisible = toggleEnabled && isFullscreen
        controlBinding.groupAudioInfo?.isVisible = !isFullscreen
        controlBinding.vBackgroundPortraitVideoControls?.isVisible = toggleEnabled && isFullscreen

        binding.ivCollapsePlayer.setImageTint(R.color.text_primary)
        binding.tvVideoTitle.isVisible = isFullscreen
        binding.ivAlbumImg.isVisible = !isFullscreen
        binding.tvCollapsePlayerArtistName.isVisible = !isFullscreen
        binding.ivCollapsePlayer.isVisible = toggleEnabled
        binding.playerView.setShowShuffleButton(!isFullscreen)
        // setControlsState also sets this zone's visibility, so whichever of the two runs last
        // decides it.
        binding.clNextTrackZone.isVisible = toggleEnabled
    }

    /**
     * Shown in the child fragment manager with the last flag fixed to true.
     */
    override fun showError(code: Int, path: String, pipMode: Boolean) {
        PlayerMenuDialog.newInstance(
            path, code, pipMode, true
        ).show(childFragmentManager, null)
    }

    /**
     * Installs the collapsed player's click handlers; each call creates new listener instances
     * that replace the old ones.
     */
    override fun showProgressDialog() {
        binding.ivCollapsePlayerClose.setOnClickListener(PlayerClickListener(this, 0))
        binding.ivCollapsePlayerPause.setOnClickListener(PlayerButtonClickListener(this, 0))
        binding.ivCollapsePlayerResume.setOnClickListener(PlayerPanelClickListener(this, 0))
        binding.clCollapsePlayer.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.ibCollapsePlayerNext.setOnClickListener(PlayerActionClickListener(this, 0))
    }

    /**
     * Example: (View.INVISIBLE, true, true) makes the top bar and title invisible and hides
     * ivCollapsePlayer, since that needs VISIBLE; with setPause false the title is GONE whatever
     * visibility says.
     */
    override fun showProgress(visibility: Int, setPause: Boolean, isPlayList: Boolean) {
        binding.clVideoTopBar.visibility = visibility
        binding.ivCollapsePlayer.isVisible = visibility == View.VISIBLE && isPlayList
        if (setPause) {
            binding.tvVideoTitle.visibility = visibility
        } else {
            binding.tvVideoTitle.visibility = View.GONE
        }
    }

    /**
     * Collapsing the sheet makes the callback from onViewCreated call presenter.collapse(),
     * provided the state actually changes.
     */
    override fun hideProgress() {
        updateOrientation(true, false)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Stopping the player is a side effect of this check, and the method never refuses back
     * navigation.
     */
    override fun isBackPressEnabled(): Boolean {
        presenter.player.stop()
        return true
    }

    override fun showTitle(title: String) {
        binding.tvNextTrackTitle.text = title
    }

    /**
     * If the layout ellipsizes the title as a marquee, it scrolls only while selected.
     */
    override fun showSubtitles(title: String, artistName: String) {
        binding.tvCollapsePlayerArtistName.apply {
            text = artistName
        }
        binding.tvCollapsePlayerTitle.apply {
            text = title
            isSelected = true
        }
    }

    /**
     * Optional landscape and menu controls are skipped in layouts without them, while exoPrev and
     * exoNext always get listeners because the binding requires them.
     */
    override fun showPlayer(exoPlayer: ExoPlayer) {
        binding.ivCollapsePlayer.setOnClickListener(PlayerClickListener(this, 1))
        binding.ivClose.setOnClickListener(PlayerButtonClickListener(this, 2))
        binding.clNextTrackZone.setOnClickListener(PlayerPanelClickListener(this, 2))
        controlBinding.ibPlayerPlayLand?.setOnClickListener(PlayerControlClickListener(this, 2))
        controlBinding.ibPlayerPauseLand?.setOnClickListener(PlayerActionClickListener(this, 2))
        controlBinding.ibPlayerNextLand?.setOnClickListener(PlayerClickListener(this, 2))
        controlBinding.ibPlayerPreviousLand?.setOnClickListener(PlayerButtonClickListener(this, 3))
        controlBinding.ivVideoMenuLand?.setOnClickListener(PlayerPanelClickListener(this, 3))
        controlBinding.ibVideoMenuPortrait?.setOnClickListener(PlayerControlClickListener(this, 3))
        controlBinding.tvVideoSpeedRateLand?.setOnClickListener(PlayerActionClickListener(this, 3))
        controlBinding.tvVideoSpeedRatePortrait?.setOnClickListener(PlayerButtonClickListener(this, 1))
        controlBinding.ivAudioMenu?.setOnClickListener(PlayerPanelClickListener(this, 1))
        controlBinding.exoPrev.setOnClickListener(PlayerControlClickListener(this, 1))
        controlBinding.exoNext.setOnClickListener(PlayerActionClickListener(this, 1))

        binding.playerView.apply {
            player = exoPlayer
            // A non-positive timeout keeps the controller on screen until it is hidden explicitly.
            controllerShowTimeoutMs = -1
            setControllerVisibilityListener(
                ControlsVisibilityListener(
                    this@MediaPlayerFragment
                )
            )
        }

        // The overlay is attached only when the current layout has the container. It receives
        // the view's lifecycleScope, which is cancelled when the fragment's view is destroyed.
        controlBinding.flBannerContainer?.let {
            get<OverlayController>().attach(it, viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * The reverse of hideProgress: muted becomes the second orientation flag, the sheet expands
     * (which calls presenter.expand() through the callback), and the controller shows at once.
     */
    override fun setMuted(muted: Boolean) {
        updateOrientation(false, muted)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.playerView.run {
            showController()
        }
    }

    /**
     * After this call exactly one of the resume and pause buttons is visible, chosen by isPlaying.
     */
    override fun setPipMode(isPipMode: Boolean, isPlaying: Boolean) {
        binding.clCollapsePlayer.isVisible = isPipMode
        binding.ivCollapsePlayerResume.isVisible = !isPlaying
        binding.ivCollapsePlayerPause.isVisible = isPlaying
    }

    override fun showPlayButton() {
        binding.ivCollapsePlayerResume.isVisible = true
        binding.ivCollapsePlayerPause.isVisible = false
    }

    override fun showPauseButton() {
        binding.ivCollapsePlayerResume.isVisible = false
        binding.ivCollapsePlayerPause.isVisible = true
    }

    /**
     * Example: true hides the landscape play button and shows pause, and false does the reverse.
     */
    override fun setFullscreen(isFullscreen: Boolean) {
        controlBinding.ibPlayerPlayLand?.isGone = isFullscreen
        controlBinding.ibPlayerPauseLand?.isGone = !isFullscreen
    }

    override fun updateOrientation(landscape: Boolean, tablet: Boolean) {
        lockOrientation(landscape, tablet)
    }

    /**
     * Shown in the parent's fragment manager, unlike the error dialog, which lives in the child
     * manager.
     */
    override fun showMenu()  {
        SpeedDialogFragment()
            .show(parentFragmentManager, null)

    }

    override fun hideMenu() {
        TooltipDialogFragment().apply {
            arguments = bundleOf("tooltip_id" to "player")
        }.show(parentFragmentManager, null)
    }

    /**
     * popBackStack is asynchronous, so lockOrientation runs before the pop. Everything down to and
     * including the entry named MediaPlayerFragment is removed, and nothing is removed if no such
     * entry exists.
     */
    override fun hideLoader() {
        activity?.supportFragmentManager?.popBackStack(
            "MediaPlayerFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        lockOrientation(true, false)
    }

    /**
     * Changes only the tint of the landscape next button; this code leaves its click listener in
     * place.
     */
    override fun setSpeedEnabled(enabled: Boolean) {
        if (enabled)
            controlBinding.ibPlayerNextLand?.setImageTint(R.color.text_primary)
        else
            controlBinding.ibPlayerNextLand?.setImageTint(R.color.controls_disabled)
    }

    override fun setBackEnabled(enabled: Boolean) {
        if (enabled)
            controlBinding.ibPlayerPreviousLand?.setImageTint(R.color.text_primary)
        else
            controlBinding.ibPlayerPreviousLand?.setImageTint(R.color.controls_disabled)
    }

    /**
     * The empty bundle means the key alone is the signal; if no listener is registered yet, the
     * child manager holds the result until one registers for the key.
     */
    override fun showEmptyState() {
        childFragmentManager.setFragmentResult("request_key_display_next_track", Bundle.EMPTY)
    }

    override fun showMessage(title: String, audioArtist: String) {
        binding.tvVideoTitle.text = title
        controlBinding.tvAudioArtist?.text = audioArtist
        controlBinding.tvAudioTitle?.apply {
            text = title
            isSelected = true
        }
    }

    /**
     * Example: (true, false, true) shows the fullscreen player but hides the next-track zone
     * because the screen is not in portrait.
     */
    override fun setControlsState(visible: Boolean, isPortrait: Boolean, hasNextTrack: Boolean) {
        binding.clFullscreenPlayer.isVisible = visible
        binding.clNextTrackZone.isVisible = visible && isPortrait && hasNextTrack
    }

    override fun showFilePath(path: String) {
        activity?.supportFragmentManager?.setFragmentResult(
            "request_key_main_delete_success_download",
            bundleOf("result_key_path" to path)
        )
    }

    /**
     * Called only when the activity handles configuration changes itself instead of being
     * recreated. Commands go through viewState so that Moxy delivers them to this view, and
     * orientations other than portrait and landscape change nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if (!presenter.appInForeground) {
                    presenter.viewState.setVolumeVisible(true)
                }
                // Portrait shows the status bar and sets the nav bar from presenter.collapsed,
                // while landscape always hides both.
                if (!presenter.isClosed) {
                    presenter.viewState.setControlsEnabled(true, presenter.collapsed)
                }
                presenter.viewState.setRepeatState(true, presenter.isVideo())
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (!presenter.appInForeground) {
                    presenter.viewState.setVolumeVisible(false)
                }
                if (!presenter.isClosed) {
                    presenter.viewState.setControlsEnabled(false, false)
                }
                presenter.viewState.setRepeatState(false, presenter.isVideo())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val removing = isRemoving
        // Three cases: not ready and staying stops playback, removing detaches the listener, and
        // ready and staying leaves the player running.
        if (!presenter.isReady && !removing) {
            presenter.player.stop()
        } else if (removing) {
            // The fragment is going away for good, so detach its listener from the player.
            presenter.playerListener?.let { presenter.player.removeListener(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BottomSheetBehavior.from throws if clBehaviorRoot's layout params carry no
        // BottomSheetBehavior, which requires a CoordinatorLayout parent.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBehaviorRoot)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled expanded and collapsed states reach the presenter; dragging,
                // settling and hidden are ignored.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> presenter.expand()
                    BottomSheetBehavior.STATE_COLLAPSED -> presenter.collapse()
                }
            }
        })
        // One OrientationResultListener built with this fragment handles both request keys given
        // to useChildFragmentManager.
        setFragmentResultListeners {
            useChildFragmentManager("request_key_update_orientation")
            useChildFragmentManager("request_key_update_behavior_draggable")
            listener = OrientationResultListener(this@MediaPlayerFragment)
        }
    }

    override fun setVolumeVisible(visible: Boolean) {
        // The banner container is optional, so layouts without it ignore this call.
        controlBinding.flBannerContainer?.isVisible = visible
    }

    /**
     * Each call adds a new PlayListFragment and a new back-stack entry, so back removes it; the
     * container ID is one MediaPlayerBindingFactory requires.
     */
    override fun finishScreen() {
        childFragmentManager.commit {
            setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out)
            replace(R.id.play_list_container, PlayListFragment())
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    override fun setSpeedText(speed: String) {
        // Either label may be absent from the current layout, and the other still receives the
        // text.
        controlBinding.tvVideoSpeedRatePortrait?.text = speed
        controlBinding.tvVideoSpeedRateLand?.text = speed
    }
}
