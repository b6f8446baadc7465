package net.galvivik.helper.feature.player.playlist

import analytics.AnalyticsManager
import app.extensions.normalizePath
import app.files2.FileListStore
import app.playlist.PlaylistItem
import com.bumptech.glide.manager.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.PlayerInitData
import moxy.MvpPresenter
import moxy.presenterScope
import playlist.PlayListView
import playlist2.PlaylistUseCase

internal class PlayListPresenter(
    private val playlistRepository: FileListStore,
    private val player: PlayerInitData,
    private val mediaRepository: PlaylistUseCase,
    private val analytics: AnalyticsManager,
) : MvpPresenter<PlayListView>() {

    fun requestUpdateSettings() {
        with(viewState) {
            sendResultKey("request_key_update_behavior_draggable")
            sendResultKey("request_key_update_orientation")
            closeScreen()
        }
    }

    fun showCurrentFileName() = viewState.showNextTrack(
        if (player.currentMediaItemIndex() < player.nextMediaItemIndex()) {
            player.getMediaItemAt(player.nextMediaItemIndex()).localConfiguration?.uri?.path?.normalizePath().orEmpty()
        } else {
            ""
        }
    )

    fun loadAndDisplayPlayList() {
        val paths = g_2.r(player)
        mediaRepository.getFilesByPaths(paths)
            .flowOn(Dispatchers.IO)
            .onEach { items ->
                playlistRepository.setFiles(items)
                val playlist = items.map {
                    val currentPath = player.currentMediaItem()?.localConfiguration?.uri?.path
                    PlaylistItem(
                        id = it.id,
                        fileName = it.fileName,
                        duration = it.duration,
                        resolution = it.resolution,
                        date = it.date,
                        artworkUri = it.artworkUri,
                        isActive = it.fileName == currentPath,
                        isPlaying = player.isPlaying(),
                    )
                }
                viewState.setProgressVisible(false)
                viewState.showPlayList(player.currentMediaItemIndex(), playlist)
            }
            .launchIn(presenterScope)
    }

    override fun onFirstViewAttach() {
        showCurrentFileName()
        loadAndDisplayPlayList()
        analytics.logEvent("player_playlist", emptyMap())
    }
}
