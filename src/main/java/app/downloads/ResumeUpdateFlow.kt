/*
 * Cold flow that, when collected, writes the download back as PENDING and emits Unit once.
 */
package app.downloads

import download.DownloadItem
import download.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun resumeUpdateFlow(download: DownloadItem, manager: DownloadsManager): Flow<Unit> {
    return flow {
        val updatedItem =
            download.copy(
                status = DownloadStatus.PENDING,
            ).apply {
                // The created time is carried over from the original explicitly.
                createdTime = download.createdTime
            }

        manager.database.downloadDao().update(updatedItem)
        emit(Unit)
    }
}
