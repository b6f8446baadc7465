package app.downloads

import app.screen.produceFlow
import download.DownloadItem
import kotlinx.coroutines.flow.Flow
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
    // createdTime serves as the gateway's entityId, so it must stay unchanged across a resume.
    val request =
        DownloadGateway.DownloadRequest(
            entityId = item.createdTime,
            idPair = Pair(item.title, item.domain),
            fileName = item.fileName,
            downloadPath = item.filePath,
            action = item.actionAfter,
        )

    return produceFlow(
        { url -> downloadUrlFlow(item, url, manager) },
        flow {
            gateway.addDownloadFlow(request)
        },
    )
}

private fun downloadUrlFlow(
    item: DownloadItem,
    url: String,
    manager: DownloadsManager,
): Flow<Unit> {
    return flow {
        manager.processUrlFlow(item, url, manager)
    }
}
