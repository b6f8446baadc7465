/*
 * Cold flow that emits the next download to start from a list, or null.
 */
package app.downloads

import download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun subscribeDbStart(downloads: List<DownloadItem>): Flow<DownloadItem?> {
    return flow {
        needDownloadFlow(downloads)
    }
}
