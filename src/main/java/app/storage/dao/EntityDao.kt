/*
 * Declares a closeable data-access contract for one entity type T bounded by Entity, covering
 * single and bulk writes, lookups by id, name, query or page, row counts and change detection.
 * Per-item callbacks go through the nested Listener returned by getDelegate, and callers close the
 * DAO when finished.
 */
package app.storage.dao

import connection.Connection
import java.io.Closeable
import query.Query
import tasks.TaskRunner

interface EntityDao<T : Entity> : Closeable {

    fun getDelegate(): Listener<T>

    fun insertEntity(entity: T)

    fun update(entity: T)

    fun delete(entity: T)
    fun deleteAll(entities: ArrayList<T>)

    fun clearTable()

    fun attach(callback: TaskRunner.Task.Callback)

    fun getByName(name: String): T?

    fun getByQuery(query: Query): List<T>

    fun get(id: Int): T?

    fun get(): List<T>
    fun getFirst(): T?

    fun getByIds(ids: List<Int>): List<T>

    fun getByPage(page: Int): List<T>

    fun countRows(includeAll: Boolean): Long
    fun insertAll(entities: List<T>)

    fun findChange(entity: T): Pair<T, Boolean>

    fun getConnection(): Connection

    /**
     * Receives single entities from the DAO.
     */
    interface Listener<T : Entity> {
        fun onItem(item: T)
    }

}
