package app.screen

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import app.player.MediaPlayerFragment
import app.settings2.HomeFragment
import com.example.savefromNew.R
import com.google.android.material.bottomnavigation.BottomNavigationView

// The screen functions that stood in FlowUtilsKt (moved here, where their callers import them).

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
            add(
                R.id.fc_fragment_container,
                HomeFragment(),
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

fun openMediaPlayer(activity: FragmentActivity, uri: String = "", filePath: String = "") {
    activity.run {
        // With neither uri nor path, an existing player fragment is shown again.
        val fragment = if (uri.isEmpty() && filePath.isEmpty()) {
            supportFragmentManager.findFragmentByTag("MediaPlayerFragment")
        } else {
            MediaPlayerFragment.newInstance(path = filePath, index = 0, uri = uri, displayPlayList = true)
        }
        if (fragment != null) {
            showMediaPlayer(activity, fragment)
        } else {
            // No player exists to show, so all of the app's notifications are cancelled.
            NotificationManagerCompat.from(applicationContext).cancelAll()
        }
    }
}
