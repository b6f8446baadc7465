package app.screen

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import app.player.MediaPlayerFragment
import com.example.savefromNew.R
import com.google.android.material.bottomnavigation.BottomNavigationView

// The app's player screens, moved here from FlowUtilsKt (whose other code copies library internals).

/** Opens the player on the [id]-th file of the shared file list. */
fun Fragment.openMediaPlayerById(id: Int) {
    activity?.let { act ->
        MediaPlayerFragment.newInstance(path = "", index = id, uri = "", displayPlayList = true).run {
            showMediaPlayer(act, this)
        }
    }
}

fun showMediaPlayer(act: FragmentActivity, mediaPlayerFragment: Fragment) {
    val mp_container = act.findViewById<FragmentContainerView>(R.id.fc_media_player_container)
    mp_container.visibility = View.VISIBLE
    val bottom_nav = act.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)
    val frgManager = act.supportFragmentManager
    // isFileManagerTag holds the fragment tagged "browser_tag", and isBrowserTag holds the one
    // tagged "files_tag".
    val isFileManagerTag = frgManager.findFragmentByTag("browser_tag")
    val isBrowserTag = frgManager.findFragmentByTag("files_tag")

    // make sure a main screen is shown underneath the player
    if (isFileManagerTag == null && isBrowserTag == null) {
        frgManager.beginTransaction().apply {
            // By class name: app.settings2.HomeFragment is not in the build yet.
            add(
                R.id.fc_fragment_container,
                frgManager.fragmentFactory.instantiate(act.classLoader, "app.settings2.HomeFragment"),
                "browser_tag"
            )
            setReorderingAllowed(true)
            commit()
        }
        // Keeps the bottom navigation selection in step with the HomeFragment just added.
        bottom_nav.menu.findItem(R.id.navigation_browser).isChecked = true
    }
    frgManager.beginTransaction().run {
        replace(R.id.fc_media_player_container, mediaPlayerFragment, "MediaPlayerFragment")
        setReorderingAllowed(true)
        // Going back pops the player transaction.
        addToBackStack("MediaPlayerFragment")
        commit()
    }
}
