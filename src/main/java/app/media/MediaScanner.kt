package app.media

import android.content.Context
import android.media.MediaScannerConnection

/** Tells the media store that the file at a path changed or is gone. */
class MediaScanner(private val context: Context) {
    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
