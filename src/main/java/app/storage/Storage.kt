/*
 * Declares storage operations: volume roots, download path, media change observation, deletion and
 * media scanning.
 */
package app.storage

import android.net.Uri

import kotlinx.coroutines.flow.Flow

interface Storage {
    fun release()
    fun getStorageRoots(): ArrayList<String>
    fun getDownloadPath(): String
    fun saveDownloadPath(path: String)
    fun getPath(external: Boolean): String
    fun observeMediaData(uri: Uri): Flow<Unit>
    fun reset()
    fun delete(path: String)
    fun scanFiles(newPath: String, oldPath: String)
    object StorageDefaults {
        // Scans a single path by calling scanFiles with an empty oldPath.
        fun scanFile(storage: Storage, path: String) {
            storage.scanFiles(newPath = path, oldPath = "")
        }
    }
}
