package download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {
    @Query("SELECT * FROM downloads ORDER BY createdTime")
    fun getAll(): Flow<List<DownloadItem>>

    @Query("SELECT * FROM downloads WHERE id = :id")
    suspend fun getById(id: Long): DownloadItem?

    @Query("SELECT * FROM downloads WHERE id = :id")
    suspend fun findById(id: Long): DownloadItem?

    /** Paths of the finished downloads: the media tabs mark these files new and drop the rows whose file is gone. */
    @Query("SELECT path FROM downloads WHERE format IN (:extensions) AND status = :status")
    fun getPathsByExtensions(extensions: List<String>, status: DownloadStatus = DownloadStatus.SUCCESS): Flow<List<String>>

    @Insert
    suspend fun insertAll(items: List<DownloadItem>)

    @Update
    suspend fun update(item: DownloadItem)

    @Query("UPDATE downloads SET status = :status, downloadedSize = :downloaded, totalSize = :total, remainingTime = :remaining WHERE id = :id")
    suspend fun updateStatus(id: Long, status: DownloadStatus, downloaded: Long, total: Long, remaining: Long)

    @Query("UPDATE downloads SET path = :path WHERE id = :id")
    suspend fun updatePath(id: Long, path: String)

    @Query("DELETE FROM downloads WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM downloads WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: Set<String>)

    @Query("DELETE FROM downloads WHERE path IN (:paths)")
    suspend fun deleteByPaths(paths: Set<String>)
}
