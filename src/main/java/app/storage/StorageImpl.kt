/*
 * Implements Storage on Android. It lists storage roots, keeps the download path in
 * MediaPrefsRepository with a fallback folder, turns content changes into a Flow, and passes
 * deletions and rescans on. Preference calls block the caller, while deletions run on an internal
 * IO scope.
 */
package app.storage

import android.content.Context
import android.database.ContentObserver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking

import java.io.File

import prefs.MediaPrefsRepository
import prefs.PreferencesRepository

class StorageImpl(
    private val context: Context,
    private val settings: PreferencesRepository,
    private val prefs: MediaPrefsRepository,
) : Storage {
    private val externalDir = Environment.getExternalStorageDirectory().toString()
    private val downloadDir = "${externalDir}/DownloadHelper"
    /**
     * Scope that collects delete flows on the IO dispatcher without blocking the caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    override fun release() {
    }

    override fun getStorageRoots(): ArrayList<String> {
        // The primary external storage root is always first in the list.
        val list = arrayListOf(externalDir)
        // Adds the root (part before "/Android") of every removable volume
        ContextCompat.getExternalFilesDirs(context, null).forEach { dir ->
            val path = dir?.path?.split("/Android")?.firstOrNull()
            if (path != null) {
                // Requires a removable volume and an API level above 28. For example,
                // /storage/ABCD-1234/Android/data/x/files gives /storage/ABCD-1234.
                if (Environment.isExternalStorageRemovable(dir) && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    list.add(path)
                }
            }
        }
        return list
    }

    /**
     * Blocks until the first stored path arrives. Returns downloadDir when no path is stored or
     * when its volume is in one of the listed unusable media states.
     */
    override fun getDownloadPath(): String = runBlocking(Dispatchers.IO) {
        val defaultPath = prefs.downloadPath().first()
        val removedSDCard = Environment.getExternalStorageState(File(defaultPath)) in listOf(
            "removed",
            "unmounted",
            "unknown",
            "ejecting"
        )

        if (defaultPath.isEmpty() || removedSDCard) downloadDir else defaultPath
    }

    /**
     * Blocks until the save call returns.
     */
    override fun saveDownloadPath(path: String) = runBlocking(Dispatchers.IO) { prefs.saveDownloadPath(path) }

    override fun getPath(external: Boolean) = if (external) downloadDir else externalDir

    override fun observeMediaData(uri: Uri): Flow<Unit> = callbackFlow<Unit> {
        // Emits once right away, then on every change below the uri
        trySend(Unit)
        // trySend does not suspend, so the main-looper callback can emit directly.
        val observer: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                trySend(Unit)
            }
        }

        context.contentResolver.registerContentObserver(uri, true, observer)
        // Holds the flow open until collection is cancelled, then unregisters the observer.
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }

    override fun reset() {
    }

    override fun delete(path: String) {
        // Fire-and-forget: returns at once while the returned flow is collected on scope.
        settings.delete(path).launchIn(scope)
    }

    override fun scanFiles(newPath: String, oldPath: String) {
        // Both paths are scanned with no mime types and no completion callback.
        MediaScannerConnection.scanFile(context, arrayOf(newPath, oldPath), null, null)
    }
}
