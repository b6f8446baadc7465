/*
 * Seeks back 15 seconds from the player's current millisecond position, passing the raw result to
 * seekTo.
 */
package app.player

import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class SeekRewindCommand(private val presenter: MediaPlayerPresenter) : () -> Unit {
    override fun invoke(){
        with(presenter) {
            player.seekTo(player.currentPosition - 15_000)
        }
    }
}
