/*
 * Gives ViewPager2 six tabs in a fixed order, creating a new fragment on each call:
 * AllFilesFragment through FilesDownloadsFragment at positions 0 to 5. getItemCount must match the
 * when branches, since any other position throws IllegalStateException through error().
 */
package app.recycler

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.files.allfiles.AllFilesFragment
import audio.AudioFilesFragment
import app.images.ImagesFragment
import app.videos.VideosFragment
import app.files.documents.DocumentsFragment
import ui.files2.FilesDownloadsFragment

class MediaFilesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 6

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AllFilesFragment()
            1 -> VideosFragment()
            2 -> AudioFilesFragment()
            3 -> ImagesFragment()
            4 -> DocumentsFragment()
            5 -> FilesDownloadsFragment()
            else -> error("Wrong position")
        }
    }

}
