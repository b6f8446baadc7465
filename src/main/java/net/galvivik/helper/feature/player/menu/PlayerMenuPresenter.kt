package net.galvivik.helper.feature.player.menu

import analytics.AnalyticsManager
import android.os.Bundle
import files.getFileName
import files.isAudio
import files.isVideo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import playback.PlayerState
import playback.PlaylistSource
import app.player.menu.PlayerMenuView

class PlayerMenuPresenter(
    private val playlistSource: PlaylistSource,
    private val playerState: PlayerState,
    private val playlistRepository: AnalyticsManager,
    bundle: Bundle,
) : MvpPresenter<PlayerMenuView>() {

    private val filePath = bundle.getString("argument_path", "")
    private val addedToPlaylist = bundle.getBoolean("argument_added_to_playlist", true)
    private val currentlyPlaying = bundle.getBoolean("argument_currently_playing", false)
    private val position = bundle.getInt("argument_position", 0)

    private val fileName = getFileName(filePath)

    override fun onFirstViewAttach() {
        playlistSource.observeBackgroundListening().filterNotNull().onEach { isPlaying ->
            viewState.setBackgroundListening(isPlaying)
        }.launchIn(presenterScope)
        when {
            isVideo(fileName) -> viewState.setRemoveFromQueueVisible(true, false, false)
            isAudio(fileName) && addedToPlaylist && currentlyPlaying -> {
                viewState.setRemoveFromQueueVisible(false, true, true)
            }
            isAudio(fileName) && addedToPlaylist && !currentlyPlaying -> {
                viewState.setRemoveFromQueueVisible(false, true, false)
            }
            isAudio(fileName) && !addedToPlaylist -> {
                viewState.setRemoveFromQueueVisible(false, false, false)
            }
        }
    }
}
