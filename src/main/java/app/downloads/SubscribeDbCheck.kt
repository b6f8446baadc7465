package app.downloads

import download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

fun subscribeDbCheck(
    item: DownloadItem?,
    manager: DownloadsManager,
): Flow<Unit> {
    // No item to start: emit a single Unit so collectors still complete.
    if (item == null) {
        return flowOf(Unit)
    }

    val gateway = manager.gateway
    // The row id is the gateway's downloadId, so status updates reach this row.
    val request =
        DownloadGateway.DownloadRequest(
            downloadId = item.id,
            url = item.url,
            extension = item.format,
            actionAfter = item.actionAfter,
            paths = DownloadGateway.Paths(item.url, item.additionalUrl),
        )

    return flow {
        with(AddDownloadFlow(gateway, request)) { invoke() }
    }.flatMapConcat { url -> downloadUrlFlow(item, url, manager) }
}

/** Stores the path the finished file will have in the row. */
private fun downloadUrlFlow(
    item: DownloadItem,
    url: String,
    manager: DownloadsManager,
): Flow<Unit> {
    return flow {
        manager.database.downloadDao().updatePath(item.id, url)
        emit(Unit)
    }
}
