/*
 * Name, path, extension and size in bytes of one listed file.
 */
package app.sharing

data class SharingFileItem(
    val name: String,
    val path: String,
    val extension: String,
    val size: Long,
)
