/*
 * Turns a snapshot of file items and a list of downloaded paths into a live flow of results. The
 * set of downloaded paths found among the items is computed once. The layout and sort preferences
 * are then observed, and each change re-sorts the same item snapshot with FileUtils.sortFiles and
 * emits a new Result.
 */
package app.files.subscribe

import app.files2.FileItem
import app.screen.FileUtils
import datastore.observePreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class SubscribeFileItemsCombiner(
    private val useCase: SubscribeFileItemsWithDownloadsUseCase
) : (Pair<List<FileItem>, List<String>>) -> Flow<SubscribeFileItemsWithDownloadsUseCase.Result> {

    override fun invoke(pair: Pair<List<FileItem>, List<String>>): Flow<SubscribeFileItemsWithDownloadsUseCase.Result> {
        val fileItems: List<FileItem> = pair.first
        val downloadedFiles: List<String> = pair.second
        val paths = fileItems.map { it.path }
        // Keeps item paths that also appear in the downloads: items [a, b, c] with downloads [b,
        // d] give {b}.
        val downloadedFilesSet = paths.filter { it in downloadedFiles }.toSet<String>()
        
        val layoutTypeFlow = LayoutTypeFlow(
            flow = useCase.dataStore.observePreference(LayoutTypePreferenceReader)
        )
        
        val sortTypeFlow = SortTypeFlow(
            flow = useCase.dataStore.observePreference(DefaultSortTypeReader)
        )
        
        // combine emits once both have emitted, then on each new layout or sort value.
        return layoutTypeFlow.combine(sortTypeFlow) { layoutType, sortType ->
            val sortedFiles = FileUtils.sortFiles(fileItems, sortType)
            SubscribeFileItemsWithDownloadsUseCase.Result(
                items = sortedFiles,
                layoutType = layoutType,
                newPaths = downloadedFilesSet
            )
        }
    }
}
