/*
 * Room database with a single DownloadItem table at schema version 12. Both accessors return the
 * DAO that Room generates.
 */
package net.galvivik.helper.base.database

import androidx.room.RoomDatabase
import download.DownloadDao
import download.DownloadItem

@androidx.room.Database(
    entities = [DownloadItem::class],
    version = 12,
    exportSchema = false
)
abstract class Database : RoomDatabase() {

    abstract fun getEntryDao(): DownloadDao

    fun downloadDao(): DownloadDao = getEntryDao()
}
