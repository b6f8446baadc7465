package download

import androidx.room.Entity
import androidx.room.PrimaryKey
import content.Content

/** A row of the download queue. */
@Entity(tableName = "downloads")
data class DownloadItem(
    var status: DownloadStatus,
    var downloadedSize: Long,
    var totalSize: Long,
    var remainingTime: Long,
    val domain: String,
    val additionalUrl: String,
    val url: String,
    val title: String,
    val format: String,
    val actionAfter: Content.ActionAfter,
    var path: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) {
    var createdTime: Long = System.currentTimeMillis()
}
