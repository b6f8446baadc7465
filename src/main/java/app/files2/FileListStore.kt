package app.files2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The files of the list that was opened last, shared with the player, the playlist and the image
 * viewer; [filesFlow] carries the paths of deleted files so that the player drops them.
 */
class FileListStore {
    val files: MutableList<FileItem> = mutableListOf()
    val filesFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())

    fun setFiles(items: List<FileItem>) {
        files.clear()
        files.addAll(items)
    }

    fun update(items: List<FileItem>) = setFiles(items)
}
