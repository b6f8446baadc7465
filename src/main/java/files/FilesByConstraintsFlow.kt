/*
 * Produces a one-shot flow of every file under the stored path, filtered by category and sorted.
 * build gathers files recursively through FilesByConstraintsCollector, filters them by extension,
 * sorts them and emits one list; each collection rescans the disk on the collector's dispatcher.
 */
package files

import app.extensions.isAudio
import app.extensions.isImage
import app.extensions.isPdf
import app.extensions.isVideo
import app.files2.FileItem
import app.screen.FileUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sortdialog.SortType

class FilesByConstraintsFlow(
	private val filterType: Int,
	private val source: FileSources
) {
	
	object FilesByConstraintsCollector {
		
		// Рекурсивно собирает все файлы (без папок) в list
		fun collectFiles(
			file: File,
			list: ArrayList<FileItem>
		) {
			// A directory that can't be listed gives null and adds nothing; folders themselves are
			// never added, only their files.
			file.listFiles()?.map {
				when {
					it.isDirectory -> {
						collectFiles(it, list)
					}
					else -> {
						list.add(
							FileItem(
								it.name,
								it.path,
								it.extension,
								it.lastModified(),
								it.length(),
								0L
							)
						)
					}
				}
			}
		}
		
	}
	
	fun build(order: SortType): Flow<List<FileItem>> = flow {
		
		val arrayListOne = ArrayList<FileItem>()
		
		FilesByConstraintsCollector.collectFiles(
			file = File(source.preferences.getPath(false)),
			list = arrayListOne
		)
		
		// 1 selects video, 2 audio and 3 image; any other value means documents, so "DOCX" passes
		// the lowercase check.
		val condition: (String) -> Boolean = when (filterType) {
			1 -> { ext -> ext.isVideo()}
			2 -> { ext -> ext.isAudio()}
			3 -> { ext -> ext.isImage()}
			else -> { ext ->
				ext.lowercase() in listOf("doc", "docx", "xls", "xlsx", "txt", "ppt", "pptx") ||
						ext.isPdf()
			}
		}
		
		val arrayListTwo: List<FileItem> = arrayListOne.filter { condition(it.extension) }
		
		
		// Сортируем результат
		val fileTree = FileUtils.sortFiles(arrayListTwo, order)
		
		emit(fileTree)
		
	}
}
