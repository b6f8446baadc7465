/*
 * Runs one content resolver query for a media type and emits all the rows as a single list of
 * FileItem values. The caller supplies the projection and the column names, and the URI comes from
 * the use case. No selection or sort order is passed, so every row is read in provider order. A
 * null cursor still emits an empty list.
 */
package app.files.subscribe

import app.files2.FileItem
import app.model.MediaType
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class MediaFileQuery(
    private val useCase: SubscribeFileItemsWithDownloadsUseCase,
    private val collector: FlowCollector<List<FileItem>>,
    private val mediaType: MediaType,
    private val projection: Array<String>,
    private val dataColumn: String,
    private val titleColumn: String,
    private val dateColumn: String,
    private val sizeColumn: String,
    private val durationOrDimensions: String
) {
    
    suspend fun run() {
        val uri = SubscribeFileItemsWithDownloadsUseCase.contentUriFor(useCase, mediaType)
        val cursor = useCase.contentResolver.query(
            uri,
            projection,
            null, // selection
            null, // selectionArgs
            null  // sortOrder
        )
        
        // `use` closes the cursor even if reading a row throws, and getColumnIndexOrThrow fails
        // when a named column is absent from the projection.
        val list = cursor?.use { c ->
            val dataIdx = c.getColumnIndexOrThrow(dataColumn)
            val nameIdx = c.getColumnIndexOrThrow(titleColumn)
            val dateIdx = c.getColumnIndexOrThrow(dateColumn)
            val sizeIdx = c.getColumnIndexOrThrow(sizeColumn)
            // Images never look up the duration column, so this index stays -1 and is never read.
            val durationIdx = if (mediaType == MediaType.IMAGE) -1 else c.getColumnIndexOrThrow(durationOrDimensions)
            
            val items = ArrayList<FileItem>()
            if (c.moveToFirst()) {
                do {
                    val path = c.getString(dataIdx)
                    val name = c.getString(nameIdx) ?: ""
                    // Takes the text after the last dot: "/a/photo.jpg" gives "jpg", while a path
                    // with no dot comes back whole.
                    val ext = path.substringAfterLast(".")
                    // Stored dates are in seconds; 1,700,000,000 becomes 1,700,000,000,000
                    // milliseconds.
                    val date = c.getLong(dateIdx).toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                    val size = c.getLong(sizeIdx)
                    val duration = if (mediaType == MediaType.IMAGE) 0L else c.getLong(durationIdx)
                    
                    items.add(FileItem(name, path, ext, date, size, duration))
                } while (c.moveToNext())
            }
            items
        } ?: emptyList()
        
        collector.emit(list)
    }
}
