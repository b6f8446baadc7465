package app.files.subscribe

import app.extensions.isVideo

/**
 * Predicate that selects file paths that correspond to video media.
 */
object VideoPredicate : (String) -> Boolean {
    /**
     * Delegates to the isVideo extension; TypeFlowMapper uses it for MediaType.VIDEO.
     */
    override fun invoke(path: String): Boolean = path.isVideo()
}
