package app.files.subscribe

import app.files.subscribe.TypeFlowMapper.Companion.itemsWithStatus
import download.DownloadItem
import download.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transformer that groups and orders DownloadItems by their status.
 *
 * The resulting list is ordered as follows:
 * - ERROR items (in their original order)
 * - PAUSED items (sorted by createdAt ascending)
 * - PENDING items (sorted by createdAt ascending)
 * - PREPARING items
 * - CONVERTING items
 * - RUNNING items
 *
 * @param source The original flow of DownloadItems.
 */
class GroupedByStatusFlow(
    private val source: Flow<List<DownloadItem>>
) : Flow<List<DownloadItem>> {

    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) {
        source.collect(GroupingCollector(collector))
    }
}

/**
 * Collector that reorders each emitted list by status before passing it on.
 */
private class GroupingCollector(
    private val downstream: FlowCollector<List<DownloadItem>>
) : FlowCollector<List<DownloadItem>> {

    override suspend fun emit(value: List<DownloadItem>) {
        // groupBy keeps each status's items in their input order, which is why ERROR items need no
        // sort.
        val byStatus = value.groupBy { it.status }
        val running = byStatus.itemsWithStatus(DownloadStatus.RUNNING)
        val convertingAndRunning = byStatus.itemsWithStatus(DownloadStatus.CONVERTING) + running
        val active = byStatus.itemsWithStatus(DownloadStatus.PREPARING) + convertingAndRunning
        // sortedWith is stable, so pending items with equal createdAt keep their input order.
        val pending = byStatus.itemsWithStatus(DownloadStatus.PENDING).sortedWith(PendingItemComparator())
        val paused = byStatus.itemsWithStatus(DownloadStatus.PAUSED).sortedWith(PausedItemComparator())
        // Only these six statuses are included; items with any other status are left out of the
        // emitted list.
        downstream.emit(byStatus.itemsWithStatus(DownloadStatus.ERROR) + (paused + (pending + active)))
    }
}
