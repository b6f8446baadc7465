/*
 * Keeps the download entries table and the gateway in step. On construction it starts two
 * collectors on an IO scope backed by a SupervisorJob. The first watches the entry list, skips
 * empty or unchanged lists, and feeds it through subscribeDbStart and then subscribeDbCheck. The
 * second writes each status snapshot from gateway.flow through UpdateStatusFlow, then sends events
 * through SendEventFlow. add, remove and resume return cold flows that do nothing until collected.
 */
package app.downloads

import analytics.AnalyticsManager
import androidx.annotation.IntRange
import app.extensions.getSourceName
import download.DownloadItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import net.galvivik.helper.base.database.Database

class DownloadsManager(
    val database: Database,
    val gateway: DownloadGateway,
    val analytics: AnalyticsManager
) {

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        // flatMapConcat handles one list at a time, in order. The second distinctUntilChanged
        // drops repeated results of subscribeDbStart before the check runs.
        database.getEntryDao().getAll()
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .flatMapConcat(::subscribeDbStart)
            .distinctUntilChanged()
            .flatMapConcat { subscribeDbCheck(it, this) }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)

        // Every status snapshot is written to its row; one with the same download and status as
        // the one before is logged only once.
        gateway.flow.flatMapConcat { flow { with(UpdateStatusFlow(this@DownloadsManager, it)) { invoke() } } }
            .distinctUntilChanged { old, new -> old.downloadId == new.downloadId && old.status == new.status }
            .flatMapConcat { flow { with(SendEventFlow(it, this@DownloadsManager)) { invoke() } } }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
    }

    /**
     * Steps run in order: log an analytics event, remove the download through the gateway, then
     * delete the row. If no entry exists, emptyFlow ends the chain, so neither the gateway removal
     * nor the row deletion runs.
     */
    fun remove(id: Long): Flow<Unit> {
        val entry = flow { emit(database.getEntryDao().getById(id)) }
        val deleteRow = flow {
            database.getEntryDao().deleteById(id)
            emit(Unit)
        }

        return entry.flatMapConcat { downloadItem ->
            downloadItem
                ?.let {
                    flow {
                        val domain = downloadItem.url.getSourceName()
                        val map = mapOf(
                            "domain" to domain,
                            "file_size" to downloadItem.totalSize,
                            "file_format" to downloadItem.format,
                            "action_after" to downloadItem.actionAfter
                        )
                        analytics.logEvent("app_download_delete", map)
                        emit(Unit)
                    }
                }
                ?: emptyFlow()
        }.flatMapConcat { gateway.remove(id) }
            .flatMapConcat { deleteRow }
    }

    /**
     * resumeEntityFlow yields a nullable flow. When it is null, a single Unit is emitted and no
     * update runs.
     */
    fun resume(id: Long): Flow<Unit> = resumeEntityFlow(this, id)
        .flatMapConcat { flow -> flow?.let { resumeUpdateFlow(it, this) } ?: flowOf(Unit) }

    /**
     * Each request becomes a PENDING DownloadItem, and all of them are written in one insertAll
     * call when the returned flow is collected.
     */
    fun add(entries: List<DownloadRequest>): Flow<Unit> {
        return flow {
            val list = entries.map {
                with(it) {
                    DownloadItem(
                        download.DownloadStatus.PENDING,
                        0,
                        0,
                        -1,
                        domain,
                        additionalUrl,
                        url,
                        name,
                        extension,
                        actionAfter,
                        ""
                    )
                }
            }
            database.getEntryDao().insertAll(list)
            emit(Unit)
        }
    }

    /**
     * Delivered through the gateway's eventListener. Progress carries a percent from 0 to 100.
     */
    sealed class DownloadEvent {
        class Completed(val path: String) : DownloadEvent()
        class Failed(val message: String) : DownloadEvent()
        class Progress(
            val name: String,
            @IntRange(from = 0, to = 100)
            val percent: Int
        ) : DownloadEvent()

        object Paused : DownloadEvent()
    }

    /**
     * Mutable snapshot kept as gateway.status and changed in place by the listener, where -1 sizes
     * and time mean unknown. The listener emits copies of it.
     */
    data class DownloadStatus(
        var downloadId: Long = -1,
        var status: download.DownloadStatus = download.DownloadStatus.RUNNING,
        var downloadedSize: Long = -1,
        var totalSize: Long = -1,
        var remainingTime: Long = -1
    )
}
