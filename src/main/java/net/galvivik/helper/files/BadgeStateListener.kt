package net.galvivik.helper.files

import android.os.Bundle
import badge.BadgeState

/**
 * A missing badge state falls back to BadgeState.Empty, so showMediaStates always receives all
 * three values.
 */
class BadgeStateListener(val presenter: FilesPresenter): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val video = bundle.getParcelable<BadgeState>("bundle_key_badge_state_video") ?: BadgeState.Empty
        val audio = bundle.getParcelable<BadgeState>("bundle_key_badge_state_audio") ?: BadgeState.Empty
        val image = bundle.getParcelable<BadgeState>("bundle_key_badge_state_image") ?: BadgeState.Empty
        presenter.viewState.showMediaStates(video, audio, image)
    }
}
