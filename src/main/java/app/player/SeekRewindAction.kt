package app.player

import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class SeekRewindAction(private val presenter: MediaPlayerPresenter) : () -> Unit {
    override fun invoke(){
        with(presenter) {
            exoPlayer.seekTo(exoPlayer.currentPosition - 15_000)
        }
    }
}
