/*
 * Turns the download entry list into a badge state for each media type. Each emitted list is
 * classified by file extension, grouped by type and reduced to one Outcome per type. Entries whose
 * extension matches no type are dropped. The result is merged over defaultStates, so the map
 * always holds video, audio and image.
 */
package app.settings4

import app.extensions.getExtension
import app.extensions.isAudio
import app.extensions.isImage
import app.extensions.isVideo
import app.files2.DefinitionBase
import app.model.MediaType
import download.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.galvivik.helper.base.database.Database
import dalnenia.Outcome

class SubscribeBadgesStatesUseCase(
    private val database: Database,
) : DefinitionBase<Unit, Map<MediaType, Outcome>>() {

    companion object {

        /**
         * Base map in which every type is Dismissed; entries computed from downloads replace these
         * values when the maps are added.
         */
        val defaultStates = mapOf(
            (MediaType.VIDEO to Outcome.Dismissed),
            (MediaType.AUDIO to Outcome.Dismissed),
            (MediaType.IMAGE to Outcome.Dismissed)
        )

    }

    /**
     * The checks run in order, so an extension accepted by several predicates gets the first
     * matching type. Returns null for anything else.
     */
    private fun mediaTypeOf(path: String): MediaType? =
        when {
            path.getExtension().isVideo() -> MediaType.VIDEO
            path.getExtension().isAudio() -> MediaType.AUDIO
            path.getExtension().isImage() -> MediaType.IMAGE
            else -> null
        }

    private inner class BadgeFlowProvider : Function0<Flow<Map<MediaType, Outcome>>> {

        override fun invoke(): Flow<Map<MediaType, Outcome>> {
            val mediaStatesFlow = database.getEntryDao()
                .getAll()
                .map { records ->
                    val summary = records.mapNotNull { record ->
                        mediaTypeOf(record.path)?.let { type -> type to record }
                    }.groupBy({ (mediaType, _) -> mediaType }, { (_, record) -> record })
                        .mapValues { (_, recordsByType) ->
                            when {
                                recordsByType.isEmpty() -> Outcome.Dismissed
                                // Any entry whose status is not error, success or paused makes the
                                // whole type Skipped. This check comes before the paused check.
                                recordsByType.any { it.status != DownloadStatus.ERROR && it.status != DownloadStatus.SUCCESS && it.status != DownloadStatus.PAUSED } ->
                                    Outcome.Skipped
                                // Reached only when every entry is error, success or paused; a
                                // single paused entry makes the type Loading.
                                recordsByType.any { it.status == DownloadStatus.PAUSED } ->
                                    Outcome.Loading
                                else -> {
                                    // With only error and success entries left, the success count
                                    // decides the state. Two successes and one error give
                                    // Success(2); only errors give Dismissed.
                                    val success = recordsByType.count { it.status == DownloadStatus.SUCCESS }
                                    if (success == 0) Outcome.Dismissed else Outcome.Success(success)
                                }
                            }
                        }
                    // Media types without downloads keep their default state
                    defaultStates + summary
                }
            return mediaStatesFlow
        }
    }

    override val flow: Function0<Flow<Map<MediaType, Outcome>>> = BadgeFlowProvider()

}
