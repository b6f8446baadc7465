package app.files.subscribe

import download.DownloadDao
import kotlinx.coroutines.flow.FlowCollector

/**
 * Side-effect action that deletes non-existent download entries from the database and emits Unit.
 *
 * @param dao The DownloadDao used to delete rows.
 * @param paths The set of paths to delete.
 */
class DeleteNonexistentDownloadsAction(
    private val dao: DownloadDao,
    private val paths: Set<String>
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        dao.deleteByPaths(paths)
        collector.emit(Unit)
    }
}
