/*
 * Display fields of one search result shown in grid layout; only name is mutable.
 */
package search.results

data class SearchGridViewObject(
    var name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean,
)
