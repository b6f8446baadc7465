package app.files.subscribe

import app.files2.DefinitionBase
import app.model.MediaType
import download.DownloadItem
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.base.database.Database

/**
 * Use case for observing [DownloadItem]s of a given [MediaType].
 *
 * The returned flow emits lists of [DownloadItem] and updates when the database changes.
 * Internally it uses [TypeFlowMapper] to filter entries by type and order them by status.
 *
 * @param database Database access instance.
 */
class SubscribeDownloadsUseCase(
    private val database: Database
) : DefinitionBase<MediaType, List<DownloadItem>>(1) {

    /**
     * One mapper per use case; every createFactory call returns this same instance.
     */
    private val mapper = TypeFlowMapper(database)

    /**
     * Flow factory for [DownloadItem]s parameterized by [MediaType].
     */
    override fun createFactory(): (MediaType) -> Flow<List<DownloadItem>> {
        return mapper
    }
}
