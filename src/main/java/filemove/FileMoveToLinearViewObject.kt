/*
 * Row data bound by LinearFileViewHolder; only name can be reassigned, and equality compares all
 * fields.
 */
package filemove

data class FileMoveToLinearViewObject(
    var name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean
)
