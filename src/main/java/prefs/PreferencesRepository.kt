package prefs

import android.content.Context
import android.media.MediaScannerConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class PreferencesRepository(private val context: Context) {

    /**
     * Deletes the file or folder, then tells the media store that it is gone.
     */
    fun delete(path: String): Flow<Unit> = flow {
        File(path).deleteRecursively()
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        emit(Unit)
    }
}
