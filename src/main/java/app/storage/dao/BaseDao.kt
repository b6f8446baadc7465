/*
 * Room-annotated interface with no members, declaring no queries of its own.
 */
package app.storage.dao

import androidx.room.Dao

@Dao
interface BaseDao
