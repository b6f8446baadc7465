package net.galvivik.helper.feature.player.speed

import analytics.AnalyticsManager
import androidx.appcompat.widget.x_2
import app.player.speed.SpeedDialogView
import media.PlayerInitData
import moxy.MvpPresenter

internal class PlayerSpeedPresenter(
    private val analytics: AnalyticsManager,
    private val player: PlayerInitData,
) : MvpPresenter<SpeedDialogView>() {

    fun changeSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        viewState.dismissDialog()
        x_2.d("speed_rate", speed.toString(), analytics, "player_change_speed")
    }

    override fun onFirstViewAttach() {
        viewState.showSpeedIcon(player.playbackParameters.speed)
    }
}
