/*
 * Either a content list with a server-use flag, or a failure reason.
 */
package content

sealed class ContentResult {

    data class Success(
        val content: List<Content>,
        val isUsedServer: Boolean
    ) : ContentResult()

    data class Failure(val reason: String = "") : ContentResult()
}
