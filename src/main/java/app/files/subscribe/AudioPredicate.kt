package app.files.subscribe

import app.extensions.isAudio

/**
 * Predicate that selects file paths that correspond to audio media.
 */
object AudioPredicate : (String) -> Boolean {
    /**
     * Delegates to the isAudio extension; TypeFlowMapper uses it for MediaType.AUDIO.
     */
    override fun invoke(path: String): Boolean = path.isAudio()
}
