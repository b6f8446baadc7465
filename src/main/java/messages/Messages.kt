package messages

import androidx.fragment.app.Fragment
import app.screen.openMediaPlayerById

/** Opens the media player at [position] of the files that the list stored in FileListStore. */
fun showMessage(fragment: Fragment, position: Int) = fragment.openMediaPlayerById(position)
