package app.files.subscribe

import app.model.MediaType
import kotlinx.coroutines.flow.distinctUntilChanged
import download.DownloadItem
import download.DownloadStatus
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.base.database.Database

/**
 * Maps a [MediaType] into a Flow of [DownloadItem] lists, filtered by the media type's extension
 * predicate and ordered according to the requested status ordering.
 *
 * This mapper composes multiple flow transformers:
 * - applies a type-specific path predicate (video/audio/image)
 * - skips lists equal to the previous one
 * - groups and sorts items by status to produce ordered lists
 *
 * @param database Database providing the download DAO.
 */
class TypeFlowMapper(private val database: Database) : (MediaType) -> Flow<List<DownloadItem>> {

    override fun invoke(fileType: MediaType): Flow<List<DownloadItem>> {
        // This when has no else branch, so a new MediaType fails to compile until it gets a
        // predicate here.
        val typeFlow = when (fileType) {
            MediaType.VIDEO -> VideoPredicate
            MediaType.AUDIO -> AudioPredicate
            MediaType.IMAGE -> ImagePredicate
        }
        // Build: entries flow -> filter by type -> distinct until changed -> group/order by status
        return database.downloadDao().getAll()
            .asTypedFlow(typeFlow)
            .distinctUntilChanged()
            .let { filteredByType ->
                GroupedByStatusFlow(filteredByType)
            }
    }

    /**
     * Flow extension to filter the items by [predicate].
     */
    internal fun Flow<List<DownloadItem>>.asTypedFlow(predicate: (String) -> Boolean): Flow<List<DownloadItem>> =
        FilteredFlow(this, predicate)

    /**
     * itemsWithStatus gives absent statuses an empty list, so the concatenations in
     * GroupingCollector need no null checks.
     */
    companion object {
        /**
         * Returns items from [this] map that match [status]. If none are present, returns an empty list.
         */
        internal fun Map<DownloadStatus, List<DownloadItem>>.itemsWithStatus(
            status: DownloadStatus
        ): List<DownloadItem> = this[status] ?: emptyList()
    }
}
