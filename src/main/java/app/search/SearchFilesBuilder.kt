package app.search

import app.files2.FileItem
import app.screen.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sortdialog.SortType
import java.io.File

class SearchFilesBuilder(
    private val scope: SortType,
    private val searchQuery: String,

    private val searcher: FileSearcher
) {

    /**
     * Emits the files below the storage root whose names end with [searchQuery],
     * sorted by [scope]; a blank query emits an empty list.
     */
    fun build(): Flow<List<FileItem>> = flow {
        val files = when {
            searchQuery.isNotBlank() -> {
                val file = File(searcher.pathProvider.getPath(false) + "/")
                // The recursive walk blocks and runs in the collector's context unless flowOn
                // moves it.
                searcher.findFiles(file, searchQuery).toList()
            }
            else -> emptyList()
        }
        val sorted = FileUtils.sortFilesAndFolders(files, scope)
        emit(sorted)
    }

}
