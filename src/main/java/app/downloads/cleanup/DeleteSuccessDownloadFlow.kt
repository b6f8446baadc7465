package app.downloads.cleanup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes the given download entries from the database, then emits [Unit].
 */
class DeleteSuccessDownloadFlow(
    private val deps: DatabaseHolder,
    private val ids: Set<String>
) {
    /**
     * Emits only after deleteByIds returns, so a throwing delete emits nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val entryDao = deps.database.getEntryDao()
        entryDao.deleteByIds(ids)
        collector.emit(Unit)
    }
}
