package app.files.subscribe

import download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters DownloadItems whose format (the file extension) matches the provided predicate.
 *
 * @param source The original flow of DownloadItems.
 * @param predicate The filter predicate applied to each item's format.
 */
class FilteredFlow(
    private val source: Flow<List<DownloadItem>>,
    private val predicate: (String) -> Boolean
) : Flow<List<DownloadItem>> {

    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) {
        // Each collect wraps the downstream collector anew, so no filter state is shared between
        // collectors.
        source.collect(FilteredCollector(collector, predicate))
    }
}

/**
 * Collector that passes on only the items whose format matches [predicate].
 */
private class FilteredCollector(
    private val downstream: FlowCollector<List<DownloadItem>>,
    private val predicate: (String) -> Boolean
) : FlowCollector<List<DownloadItem>> {

    override suspend fun emit(value: List<DownloadItem>) {
        // Keeps input order, and an empty result is still emitted as an empty list rather than
        // skipped.
        downstream.emit(value.filter { predicate(it.format) })
    }
}
