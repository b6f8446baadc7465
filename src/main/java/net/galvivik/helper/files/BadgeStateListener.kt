package net.galvivik.helper.files

import android.os.Bundle
import dalnenia.Outcome

/**
 * A missing badge state falls back to Outcome.Dismissed, so showMediaStates always receives all
 * three values.
 */
class BadgeStateListener(val presenter: FilesPresenter): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val video = bundle.getParcelable<Outcome>("bundle_key_badge_state_video") ?: Outcome.Dismissed
        val audio = bundle.getParcelable<Outcome>("bundle_key_badge_state_audio") ?: Outcome.Dismissed
        val image = bundle.getParcelable<Outcome>("bundle_key_badge_state_image") ?: Outcome.Dismissed
        presenter.viewState.showMediaStates(video, audio, image)
    }
}
