/*
 * Wraps a download-list flow so that each emitted list reaches the downstream collector sorted
 * oldest first by created time.
 */
package app.downloads

import download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDownloadsFlow(private val source: Flow<List<DownloadItem>>) : Flow<List<DownloadItem>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) {
        source.collect(MappedDownloadsCollector(collector))
    }

    private class MappedDownloadsCollector(
        private val collector: FlowCollector<List<DownloadItem>>,
    ) : FlowCollector<List<DownloadItem>> {
        override suspend fun emit(value: List<DownloadItem>) {
            // sortedWith builds a new list, and items with equal times keep their source order.
            collector.emit(value.sortedWith(CreatedTimeComparator()))
        }
    }
}
