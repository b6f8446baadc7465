/*
 * Recursively walks a directory tree and collects, as FileItems, the files whose names end with a
 * suffix, ignoring case, and whose extension counts as media or PDF. Audio and video files also
 * get their duration read from media metadata, and every other file gets 0.
 */
package app.search

import android.media.MediaMetadataRetriever
import app.extensions.isAudio
import app.extensions.isMedia
import app.extensions.isPdf
import app.extensions.isVideo
import app.files2.FileItem
import app.storage.Storage
import settings.sorting.SortingPreferencesReader
import java.io.File

class FileSearcher(val storage: SortingPreferencesReader, val pathProvider: Storage) {

    fun findFiles(file: File, suffix: String): HashSet<FileItem> {
        val foundFiles = HashSet<FileItem>()
        // listFiles is null when the path is not a readable directory, giving an empty set.
        if (file.listFiles() == null) return foundFiles
        val files = file.listFiles() ?: arrayOf()
        for (singleFile in files) {
            if (singleFile.isDirectory) foundFiles.addAll(findFiles(singleFile, suffix)) else {
                // For example, suffix "mp3" matches "Song.MP3".
                if (singleFile.name.endsWith(suffix, ignoreCase = true)) {
                    val extension = singleFile.extension

                    // decide whether we'll add this file (only media files and pdfs)
                    if (extension.isMedia() ||
                        extension.isPdf()) {

                        // get duration for video or audio
                        val duration = if (singleFile.extension.isVideo() || singleFile.extension.isAudio()) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(singleFile.path)
                                val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                // A missing or non-numeric duration becomes 0.
                                dur?.toLongOrNull() ?: 0L
                            } catch (iae: IllegalArgumentException) {
                                0L
                            } finally {
                                retriever.release()
                            }
                        } else {
                            0L
                        }

                        foundFiles.add(FileItem(singleFile.name, singleFile.path, extension, singleFile.lastModified(), singleFile.length(), duration))
                    }
                }
            }
        }
        return foundFiles
    }

}
