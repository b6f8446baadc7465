package app.files.subscribe

import android.content.ContentResolver
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.files2.DefinitionBase
import app.files2.FileItem
import app.model.MediaType
import app.storage.Storage
import files.FileSources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import layout.LayoutType
import net.galvivik.helper.base.database.Database

/**
 * Subscribes to device media by type, combines file items with download entries and layout,
 * and cleans up stale download records from the database.
 *
 * This use case composes low-level components (MediaStore query, DB checks)
 * into a single flow. It exposes a [Result] containing:
 * - items: the list of [FileItem]
 * - layoutType: the layout to show the items with
 * - newPaths: a set of file paths
 *
 * @param database The app database.
 * @param dataStore Preferences data store.
 * @param contentResolver ContentResolver to access MediaStore.
 * @param fileSources File sources; not used by this use case.
 * @param storage Storage provider for media change observation.
 */
class SubscribeFileItemsWithDownloadsUseCase(
    private val database: Database,
    internal val dataStore: DataStore<Preferences>,
    internal val contentResolver: ContentResolver,
    fileSources: FileSources,
    private val storage: Storage
) : DefinitionBase<MediaType, SubscribeFileItemsWithDownloadsUseCase.Result>(1) {

    /**
     * Built once, so every createFactory call returns the same loader.
     */
    private val loader = TypeItemsLoader()

    /**
     * Factory that returns a flow loader for a given media type.
     */
    override fun createFactory(): (MediaType) -> Flow<Result> = loader

    /**
     * Deletes the download records of [paths] and then emits once.
     */
    internal fun deleteNonexistentDownloads(paths: Set<String>): Flow<Unit> = flow {
        // The action emits into this flow's collector, so the flow yields exactly one Unit after
        // deleteByPaths returns; if deletion throws, nothing is emitted.
        DeleteNonexistentDownloadsAction(database.downloadDao(), paths)(this)
    }

    /**
     * Build the internal pipeline for a particular media type.
     */
    private inner class TypeItemsLoader : (MediaType) -> Flow<Result> {
        override fun invoke(fileType: MediaType): Flow<Result> {
            // Observe media store changes for the corresponding content URI
            val mediaDataFlow = storage.observeMediaData(getContentUri(fileType))

            // Query MediaStore and map to FileItem list
            val mediaQueryFlow = mediaDataFlow
                .flatMapLatest { flow {
                    // Runs before the MediaFileQuery is built.
                    storage.reset()
                    // This when has no else branch, so a new MediaType fails to compile until it
                    // gets a duration column here.
                    val durationColumn: String = when (fileType) {
                        MediaType.AUDIO -> android.provider.MediaStore.Audio.Media.DURATION
                        MediaType.VIDEO -> android.provider.MediaStore.Video.Media.DURATION
                        MediaType.IMAGE -> ""
                    }
                    // Images get no duration column, so the projection has four columns for images
                    // and five for audio and video.
                    val projection = arrayOf(
                        android.provider.MediaStore.MediaColumns.DATA,
                        android.provider.MediaStore.MediaColumns.DISPLAY_NAME,
                        android.provider.MediaStore.MediaColumns.DATE_MODIFIED,
                        android.provider.MediaStore.MediaColumns.SIZE,
                        *(if (fileType == MediaType.IMAGE) emptyArray() else arrayOf(durationColumn))
                    )
                    // Uses the same content URI that mediaDataFlow observes, so the query and the
                    // change source always refer to one collection.
                    MediaFileQuery(
                        useCase = this@SubscribeFileItemsWithDownloadsUseCase,
                        collector = this,
                        mediaType = fileType,
                        dataColumn = android.provider.MediaStore.MediaColumns.DATA,
                        titleColumn = android.provider.MediaStore.MediaColumns.DISPLAY_NAME,
                        dateColumn = android.provider.MediaStore.MediaColumns.DATE_MODIFIED,
                        sizeColumn = android.provider.MediaStore.MediaColumns.SIZE,
                        durationOrDimensions = durationColumn,
                        projection = projection
                    ).run()
                } }.flowOn(Dispatchers.IO)

            // File extensions of the media type, used to look up download paths
            val extensions = when (fileType) {
                // Selects download rows by this type's extensions, the same set the path lookups
                // below use.
                MediaType.VIDEO -> app.extensions.videoExtensions
                MediaType.AUDIO -> app.extensions.audioExtensions
                MediaType.IMAGE -> app.extensions.imageExtensions
            }

            // Delete download entries whose files are missing from MediaStore, then pass the files on
            val successAndDeleteFlow = mediaQueryFlow.flatMapLatest { successFiles ->
                database.downloadDao().getPathsByExtensions(extensions)
                    .flatMapLatest { downloadPaths ->
                        val existingPaths = successFiles.map { it.path }.toSet()
                        // The delete set is download paths minus paths still in MediaStore; with
                        // downloads {a, b, c} and files {b}, rows for a and c are deleted. It runs
                        // even when the set is empty.
                        deleteNonexistentDownloads(downloadPaths.toSet() - existingPaths)
                            .map { successFiles }
                    }
            }

            // Observe DB paths distinctly and combine with media results
            val dbPathsDistinctFlow = database.downloadDao().getPathsByExtensions(extensions).distinctUntilChanged()
            // combine emits only after both sides have emitted once, then on each new value from
            // either; deletions above change the DB paths and can trigger a new pair.
            val sortedItemsFlow = successAndDeleteFlow
                .combine(dbPathsDistinctFlow, ::Pair)
                .flatMapLatest(SubscribeFileItemsCombiner(this@SubscribeFileItemsWithDownloadsUseCase))

            return sortedItemsFlow
        }
    }

    data class Result(
        val items: List<FileItem>,
        val layoutType: LayoutType,
        val newPaths: Set<String>
    )

    companion object {
        /**
         * Used both to observe changes and to query, keeping the two on the same collection for
         * each type.
         */
        internal fun contentUriFor(useCase: SubscribeFileItemsWithDownloadsUseCase, fileType: MediaType) = getContentUri(fileType)

        private fun getContentUri(fileType: MediaType): Uri = when (fileType) {
            MediaType.AUDIO -> android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            MediaType.VIDEO -> android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaType.IMAGE -> android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }
}
