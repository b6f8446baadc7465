/*
 * Lists one directory without recursion and re-sorts it whenever the stored sorting option
 * changes.
 */
package files

import app.files2.FileItem
import app.screen.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import settings.sorting.SortingPreferencesReader

class FilesUseCase(
	private val repository: SortingPreferencesReader
) {
	
	/**
	 * flatMapLatest cancels an unfinished listing when a new sorting option arrives, and flowOn
	 * moves the disk work to IO.
	 */
	fun getFiles(params: String): Flow<List<FileItem>> =
		repository.sortingTypeFlow
			.flatMapLatest { sortingOption ->
				flow {
					// тяжёлая работа — чтение и сортировка
					val items = File(params).listFiles()?.map {
						// Directories are tagged with the extension "folder"; a missing or
						// unlistable path yields an empty list.
						FileItem(
							it.name,
							it.path,
							if (!it.isDirectory) it.extension else "folder",
							it.lastModified(),
							it.length(),
							0L
						)
					} ?: emptyList()
					
					val sorted = FileUtils.sortFilesAndFolders(items, sortingOption)
					
					emit(sorted)
				}
			}.flowOn(Dispatchers.IO)
	
}
