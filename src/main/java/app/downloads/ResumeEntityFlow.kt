/*
 * Cold flow that loads the download row with the given id on each collection.
 */
package app.downloads

import download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun resumeEntityFlow(manager: DownloadsManager, downloadId: Long): Flow<DownloadItem?> {
    return flow {
        emit(manager.database.downloadDao().getById(downloadId))
    }
}
