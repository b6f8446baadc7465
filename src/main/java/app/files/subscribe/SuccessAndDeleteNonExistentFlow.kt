/*
 * Finds downloaded paths that match no current file item and asks the use case to delete them. The
 * returned flow emits the unchanged item list once for each emission of that delete flow. For
 * example, downloads [a, x] against items [a, b] delete {x}.
 */
package app.files.subscribe

import app.files2.FileItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SuccessAndDeleteNonExistentFlow(
    private val existingFiles: List<FileItem>,
    private val useCase: SubscribeFileItemsWithDownloadsUseCase
) : (List<String>) -> Flow<List<FileItem>> {
    
    override fun invoke(downloadedPaths: List<String>): Flow<List<FileItem>> {
        val existingPaths = existingFiles.map { it.path }.toSet()
        val nonExistentPaths = downloadedPaths.toMutableSet().apply { removeAll(existingPaths) }
        val deleteFlow = useCase.deleteNonexistentDownloads(nonExistentPaths)
        
        return deleteFlow.map { existingFiles }
    }
}
