package messages

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.player.MediaPlayerFragment
import com.example.savefromNew.R

/**
 * Opens the media player over the main screen at [position] of the files that the list stored in
 * FileListStore, the way the player is shown from the other lists.
 */
fun showMessage(fragment: Fragment, position: Int) {
    val activity = fragment.activity ?: return
    activity.findViewById<View>(R.id.fc_media_player_container)?.isVisible = true
    activity.supportFragmentManager.beginTransaction()
        .replace(R.id.fc_media_player_container, MediaPlayerFragment.newInstance("", position, "", true), "MediaPlayerFragment")
        .setReorderingAllowed(true)
        .addToBackStack("MediaPlayerFragment")
        .commit()
}
