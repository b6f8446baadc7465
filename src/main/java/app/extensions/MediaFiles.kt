/*
 * Helpers that classify files by lowercase extension and keep MediaStore rows in step with files
 * on disk. The three extension lists back isVideo, isAudio and isImage, and deleteMediaFile and
 * updateMediaPath use those checks to pick the MediaStore collection whose DATA column is matched
 * against a file path. The other helpers build FileProvider URIs, split file names and read a
 * video's duration.
 */
package app.extensions

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File

/**
 * The authority is appId plus ".provider", so it must match the FileProvider authority declared
 * for the app, or getUriForFile throws.
 */
fun File.getFileUri(context: Context, appId: String): Uri {
    return FileProvider.getUriForFile(context, "$appId.provider", this)
}

fun File.deleteMediaFile(context: Context) {
    var audioSelection: String
    val audioUriToDelete: Uri
    var audioArgs: Array<String> = arrayOf(this.absolutePath)
    // From Q on, the row is matched on its full path in the collection picked by extension. Earlier versions
    // match the full path in the shared Files table.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        audioSelection = MediaStore.MediaColumns.DATA + "=?"
        when {
            this.extension.isAudio() -> audioUriToDelete = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            this.extension.isVideo() -> audioUriToDelete = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            this.extension.isImage() -> audioUriToDelete = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> {
                audioUriToDelete = Uri.EMPTY
                audioSelection = ""
            }
        }
        audioArgs = arrayOf(this.absolutePath)
    } else {
        audioUriToDelete = MediaStore.Files.getContentUri("external")
        audioSelection = MediaStore.MediaColumns.DATA + "=?"
    }

    // Removes every row in the chosen collection whose DATA equals the absolute path; the number
    // of rows removed is not returned.
    context.contentResolver.delete(audioUriToDelete, audioSelection, audioArgs)
}

/**
 * Takes the text after the last dot, so "clip.final.mp4" gives "mp4".
 */
inline fun String.getExtension(): String {
    return this.split(".").lastOrNull() ?: ""
}

/**
 * Drops the directory and the last extension, so "/sdcard/Movies/clip.mp4" becomes "clip".
 */
inline fun String.normalizePath(): String {
    return this.substringAfterLast("/").substringBeforeLast(".")
}

/**
 * A missing duration key becomes an empty string, and its toLong throws NumberFormatException, a
 * RuntimeException, so it yields 0 just as a failed setDataSource does; the inner finally releases
 * the retriever either way.
 */
fun File.getVideoDuration(): Long {
    try {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this.path)
            return (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "").toLong()
        } finally {
            retriever.release()
        }
    } catch (e: RuntimeException) {
        return 0L
    }
}

val videoExtensions = listOf("mp4", "3gp", "webm", "mkv")
val audioExtensions = listOf("mp3", "m4a", "wav", "flac", "amr", "mid", "ogg")
val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "webp")

/**
 * The extension is lowercased before the lookup, so "MP4" counts as video.
 */
fun String.isVideo(): Boolean {
    return this.lowercase() in videoExtensions
}

fun String.isAudio(): Boolean {
    return this.lowercase() in audioExtensions
}

fun String.isImage(): Boolean {
    return this.lowercase() in imageExtensions
}

fun String.isFolder(): Boolean {
    return this.lowercase() == "folder"
}

fun String.isPdf(): Boolean {
    return this.lowercase() == "pdf"
}

fun String.isMedia(): Boolean {
    return this.isAudio() || this.isVideo() || this.isImage()
}

fun String.isVideoOrImage(): Boolean {
    return this.isVideo() || this.isImage()
}

/**
 * Sets DATA from oldPath to this file's path in the collection chosen by the new extension;
 * extensions outside the three lists skip the update.
 */
fun File.updateMediaPath(context: Context, oldPath: String) {
    val values = ContentValues()
    values.put(MediaStore.Video.Media.DATA, this.path)
    val videoUri = when {
        this.extension.isVideo() -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        this.extension.isAudio() -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        this.extension.isImage() -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else -> Uri.EMPTY
    }
    if (videoUri != Uri.EMPTY) {
        context.contentResolver.update(videoUri, values, "${MediaStore.Video.Media.DATA}=?", arrayOf(oldPath))
    }
}
