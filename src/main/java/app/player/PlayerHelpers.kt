package app.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import java.io.File

/**
 * Helpers of the player screens: screen orientation and status bar of the hosting activity, the
 * queue's paths and a file's artist and artwork.
 */

// Portrait is kept while the player is collapsed or plays audio; a full-screen video may rotate.
fun Fragment.lockOrientation(lockPortrait: Boolean, audio: Boolean) {
    activity?.requestedOrientation =
        if (lockPortrait || audio) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

fun Fragment.setStatusBarVisible(visible: Boolean) {
    val window = activity?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).run {
        if (visible) show(WindowInsetsCompat.Type.statusBars()) else hide(WindowInsetsCompat.Type.statusBars())
    }
}

fun Player.mediaItemPaths(): List<String> =
    (0 until mediaItemCount).map { getMediaItemAt(it).localConfiguration?.uri?.path.orEmpty() }

// Empty when the file has no artist tag or can't be read.
fun readArtist(file: File, context: Context): String = try {
    MediaMetadataRetriever().run {
        try {
            setDataSource(context, Uri.fromFile(file))
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST).orEmpty()
        } finally {
            release()
        }
    }
} catch (e: Exception) {
    ""
}

fun artworkUri(file: File, context: Context): Uri = Uri.fromFile(file)
