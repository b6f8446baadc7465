/*
 * Listens to ExoPlayer callbacks for MediaPlayerPresenter and turns a few of them into view
 * commands, analytics events or presenter actions, while the other overrides are empty. It reads
 * player and view state through the presenter on each call, so the listener keeps no state of its
 * own. The handled events are playback speed, play/pause, the idle and ready states, device volume
 * and track changes.
 */
package app.player

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.video.VideoSize
import net.galvivik.helper.feature.player.MediaPlayerPresenter

class PlayerEventListener(private val presenter: MediaPlayerPresenter) : Player.Listener {

    /**
     * These are getters, not stored values, so each access reads the presenter's current player
     * and view state.
     */
    private val player get() = presenter.player
    private val viewState get() = presenter.viewState

    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    /**
     * Copies the reported mute flag and then the volume onto the presenter's player.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        player.isDeviceMuted = muted
        player.deviceVolume = volume
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * Float formatting renders a speed of 1.5 as "1.5x" and normal speed as "1.0x".
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        viewState.setSpeedText(playbackParameters.speed.toString() + "x")
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The button changes only in collapsed mode, but the analytics event below is logged on
        // every change, whatever the reason.
        if (presenter.collapsed) {
            if (playWhenReady) {
                viewState.showPauseButton()
            } else {
                viewState.showPlayButton()
            }
        }

        presenter.analytics.logEvent("player_play_pause", emptyMap())
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
    ) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // On idle, the presenter is closed through its companion before the loader is hidden.
        if (playbackState == Player.STATE_IDLE) {
            MediaPlayerPresenter.close(presenter)
            viewState.hideLoader()
        }

        // The player can reach ready again after buffering, so the path may be shown more than
        // once; a missing item, configuration, URI or path gives an empty string.
        if (playbackState == Player.STATE_READY) {
            viewState.showFilePath(player.currentMediaItem?.localConfiguration?.uri?.path.orEmpty())
        }
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * The event is logged only when the new track list has no groups.
     */
    override fun onTracksChanged(tracks: Tracks) {
        if (tracks.groups.isEmpty()) {
            presenter.analytics.logEvent("player_next_previous", emptyMap())
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }
}
