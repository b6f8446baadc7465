/*
 * Filters a status flow so that a value is passed on only when no value passed on earlier is
 * equivalent to it under areEquivalent.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctStatusFlow(
    private val source: Flow<DownloadStatus>,
    private val areEquivalent: DownloadStatus.(DownloadStatus) -> Boolean
) {
    suspend operator fun FlowCollector<DownloadStatus>.invoke() {
        val list = mutableListOf<DownloadStatus>()
        source.collect(DistinctCollector(list, this, areEquivalent))
    }

    class DistinctCollector(
        private val list: MutableList<DownloadStatus>,
        private val collector: FlowCollector<DownloadStatus>,
        private val areEquivalent: DownloadStatus.(DownloadStatus) -> Boolean
    ) : FlowCollector<DownloadStatus> {
        override suspend fun emit(value: DownloadStatus) {
            // The new value is the receiver and each earlier accepted value is the argument; every
            // accepted status stays in list for the whole collection.
            if (list.none { areEquivalent.invoke(value, it) }) {
                list.add(value)
                collector.emit(value)
            }
        }
    }

}
