/*
 * Commands the player menu presenter sends to its dialog. By default each runs once and is not
 * replayed, while the two AddToEndSingle setters keep their latest call for views that reattach.
 */
package app.player.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PlayerMenuView : MvpView {

    fun disableSwipe()

    fun showSpeedSettings()

    fun sendRemoveFromQueueResult(position: Int)

    fun closeMenu()

    @AddToEndSingle
    fun setBackgroundListening(isBackgroundListeningEnabled: Boolean)

    fun shareTrack(path: String)

    @AddToEndSingle
    fun setRemoveFromQueueVisible(
        isTrackAddedToPlaylist: Boolean,
        isTrackCurrentlyPlaying: Boolean,
        isCurrentPlaylistRemovable: Boolean
    )
}
