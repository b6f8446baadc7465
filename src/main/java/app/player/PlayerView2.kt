/*
 * Moxy view contract for the player screen: the presenter calls these commands, and Moxy's view
 * state decides which of them are replayed when a view attaches again.
 */
package app.player

import com.google.android.exoplayer2.ExoPlayer
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The interface default is one-shot delivery, but each method below declares its own strategy.
 */
@OneExecution
interface PlayerView2 : MvpView {

    /**
     * AddToEndSingle keeps only the latest call of each such command and replays it to a recreated
     * view, so these commands describe current screen state.
     */
    @AddToEndSingle
    fun setPipMode(visibility: Boolean, first: Boolean)

    @AddToEndSingle
    fun setVolumeVisible(show: Boolean)

    @AddToEndSingle
    fun setBackEnabled(enable: Boolean)

    @AddToEndSingle
    fun updateOrientation(visibility: Boolean, orientation: Boolean)

    @AddToEndSingle
    fun setMuted(muted: Boolean)

    @AddToEndSingle
    fun setSpeedEnabled(enable: Boolean)

    @AddToEndSingle
    fun setRepeatState(repeatOne: Boolean, all: Boolean)

    @AddToEndSingle
    fun setSpeedText(text: String)

    @AddToEndSingle
    fun setFullscreen(enable: Boolean)

    @AddToEndSingle
    fun setShuffleEnabled(enable: Boolean)

    @AddToEndSingle
    fun setControlsEnabled(enable: Boolean, animate: Boolean)

    @AddToEndSingle
    fun showLoading(paused: Boolean)

    @AddToEndSingle
    fun showProgress(duration: Int, seekPreview: Boolean, animated: Boolean)

    @AddToEndSingle
    fun showTitle(title: String)

    @AddToEndSingle
    fun showSubtitles(from: String, to: String)

    @AddToEndSingle
    fun showPlayButton()

    @AddToEndSingle
    fun showPauseButton()

    @AddToEndSingle
    fun showProgressDialog()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showPlayer(player: ExoPlayer)

    /**
     * OneExecution commands run once and are not replayed, so menus, navigation, errors, paths and
     * loader hiding do not repeat after recreation.
     */
    @OneExecution
    fun showMenu()

    @OneExecution
    fun hideMenu()

    @OneExecution
    fun finishScreen()

    @AddToEndSingle
    fun hideControls()

    @OneExecution
    fun showError(errorCode: Int, codeName: String, crop: Boolean)

    @AddToEndSingle
    fun setControlsState(paused: Boolean, large: Boolean, crop: Boolean)

    @OneExecution
    fun showFilePath(path: String)

    @OneExecution
    fun showEmptyState()

    /**
     * Unlike showError, a message is kept and shown again after the view is recreated.
     */
    @AddToEndSingle
    fun showMessage(title: String, message: String)

    @OneExecution
    fun hideLoader()
}
