package app.player

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersDefinition

/**
 * The fragment's arguments become the Koin parameters that PresenterFactory reads the Bundle from.
 */
internal class MediaPlayerPresenterProvider(private val presenterHolder: MediaPlayerFragment) : ParametersDefinition {
    override fun invoke() = presenterHolder.fragmentArgs()
}
