package app.player

import app.di.createMediaPlayerPresenter
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class MediaPlayerPresenterProvider(private val presenterHolder: MediaPlayerFragment) : () -> MediaPlayerPresenter {
    override fun invoke(): MediaPlayerPresenter = createMediaPlayerPresenter(presenterHolder)
}
