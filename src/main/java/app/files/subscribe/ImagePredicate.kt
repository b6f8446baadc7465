package app.files.subscribe

import app.extensions.isImage

/**
 * Predicate that selects file paths that correspond to image media.
 */
object ImagePredicate : (String) -> Boolean {
    /**
     * Delegates to the isImage extension; TypeFlowMapper uses it for MediaType.IMAGE.
     */
    override fun invoke(path: String): Boolean = path.isImage()
}
