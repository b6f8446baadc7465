package app.files2

/**
 * A file or folder as the lists, search and player read it: a folder has the extension "folder",
 * [date] is the modification time in milliseconds, [duration] is 0 for files without one.
 */
data class FileItem(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val extension: String,
    @JvmField val date: Long = 0L,
    @JvmField val size: Long = 0L,
    @JvmField val duration: Long = 0L
)
