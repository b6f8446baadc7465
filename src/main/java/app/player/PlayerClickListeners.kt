package app.player

import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView

/**
 * The player screen's click listeners. Each one serves several views and picks the action by
 * [kind], as MediaPlayerFragment hands them out.
 */
class PlayerClickListener(private val fragment: MediaPlayerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.presenter) {
        when (kind) {
            // Stopping closes the player: its listener reacts to the idle state.
            0 -> player.stop()
            1 -> viewState.hideProgress()
            else -> player.seekToNextMediaItem()
        }
    }
}

class PlayerButtonClickListener(private val fragment: MediaPlayerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.presenter) {
        when (kind) {
            0 -> player.pause()
            1 -> viewState.showMenu()
            2 -> player.stop()
            else -> player.seekToPreviousMediaItem()
        }
    }
}

class PlayerPanelClickListener(private val fragment: MediaPlayerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.presenter) {
        when (kind) {
            0 -> player.play()
            2 -> viewState.finishScreen()
            else -> selectCurrentItem()
        }
    }
}

class PlayerControlClickListener(private val fragment: MediaPlayerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.presenter) {
        when (kind) {
            0 -> viewState.setMuted(isAudio())
            1 -> player.seekToPreviousMediaItem()
            2 -> player.play()
            else -> selectCurrentItem()
        }
    }
}

class PlayerActionClickListener(private val fragment: MediaPlayerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.presenter) {
        when (kind) {
            0, 1 -> player.seekToNextMediaItem()
            2 -> player.pause()
            else -> viewState.showMenu()
        }
    }
}

// The video's top bar shows and hides with the playback controls.
class ControlsVisibilityListener(private val fragment: MediaPlayerFragment) : PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) = with(fragment.presenter) {
        viewState.showProgress(visibility, isVideo(), displayPlaylist)
    }
}
