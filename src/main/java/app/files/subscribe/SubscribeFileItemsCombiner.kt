package app.files.subscribe

import app.files2.FileItem
import app.screen.FileUtils
import datastore.observePreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

internal class SubscribeFileItemsCombiner(
    private val useCase: SubscribeFileItemsWithDownloadsUseCase
) : (Pair<List<FileItem>, List<String>>) -> Flow<SubscribeFileItemsWithDownloadsUseCase.Result> {

    override fun invoke(pair: Pair<List<FileItem>, List<String>>): Flow<SubscribeFileItemsWithDownloadsUseCase.Result> {
        val fileItems: List<FileItem> = pair.first
        val downloadedFiles: List<String> = pair.second
        val paths = fileItems.map { it.path }
        // Only paths of the listed files are kept, so downloads missing from fileItems are
        // dropped, and a path listed twice collapses into one entry.
        val downloadedFilesSet = paths.filter { it in downloadedFiles }.toSet<String>()
        
        val layoutTypeFlow = LayoutTypeFlow(
            flow = useCase.dataStore.observePreference(LayoutTypePreferenceReader)
        )
        
        val sortTypeFlow = SortTypeFlow(
            flow = useCase.dataStore.observePreference(DefaultSortTypeReader)
        )
        
        // zip pairs emissions one-for-one, so a new layout value waits for the next sort value
        // before a Result is emitted.
        return layoutTypeFlow.zip(sortTypeFlow) { layoutType, sortType ->
            val sortedFiles = FileUtils.sortFiles(fileItems, sortType)
            SubscribeFileItemsWithDownloadsUseCase.Result(
                files = sortedFiles,
                layoutType = layoutType,
                downloadedFiles = downloadedFilesSet
            )
        }
    }
}
