/*
 * Display fields of one search result shown in list layout; only name is mutable.
 */
package search.results

data class SearchLinearViewObject(
    var name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean,
)
