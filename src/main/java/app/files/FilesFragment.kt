/*
 * Hosts a six-tab pager of file lists under one shared toolbar, with count badges on the media
 * tabs, a search screen and a banner area, and acts as the Moxy view for FilesPresenter.
 * onViewCreated wires the pager, the tab listener and the custom tab views. Selecting a tab
 * records it on the presenter, sends that tab an empty result to leave select mode, resets the
 * toolbar and logs an analytics event. After that, the presenter drives the screen through
 * FilesView calls, and child screens receive results through childFragmentManager.
 */
package app.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.fragment.BackPressFragment
import app.model.ToolbarData
import app.overlay.OverlayController
import app.recycler.MediaFilesPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import files.search.SearchFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.FragmentFilesBinding
import net.galvivik.helper.files.FilesPresenter
import org.koin.android.ext.android.get
import dalnenia.Outcome
import sortdialog.SortDialogFragment

class FilesFragment : BackPressFragment(R.layout.fragment_files), FilesView {

   /**
    * Bound from the fragment's view, so it is only usable while that view exists.
    */
   private val binding by viewBinding(FragmentFilesBinding::bind)

   /**
    * Set in onViewCreated; reading it before then throws.
    */
   private lateinit var adapter: MediaFilesPagerAdapter

   /**
    * Koin builds the presenter, and PresenterProvider supplies this fragment's arguments as its
    * parameters.
    */
   private val presenter: FilesPresenter by moxyPresenter {
      get<FilesPresenter>(parameters = PresenterProvider(this))
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      adapter = MediaFilesPagerAdapter(this)
      binding.viewPager.adapter = adapter

      binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

         override fun onTabUnselected(tab: TabLayout.Tab) = Unit

         override fun onTabReselected(tab: TabLayout.Tab) = Unit

         override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            // Stored on the presenter before the calls below, which depend on the selected tab.
            presenter.currentTab = position

            // On switching tabs, an empty result is sent under that tab's key so it leaves select
            // mode.
            val disableSelectModeEventKey = presenter.disableSelectModeKey(position)

            // Sent through viewState rather than called directly, so it goes through Moxy's
            // command queue.
            presenter.viewState.clearResult(disableSelectModeEventKey)
            presenter.viewState.setupToolbar(position)

            // Any position above 5 is logged as "wrong_position".
            val tabName = when (position) {
               0 -> "all_files"
               1 -> "videos"
               2 -> "audios"
               3 -> "images"
               4 -> "documents"
               5 -> "downloads"
               else -> "wrong_position"
            }

            presenter.analyticsManager.logEvent("files_tab_click", mapOf("tab_name" to tabName))
         }
      })

      // Builds one tab for each pager page and gives each tab a custom view chosen by its
      // position.
      TabLayoutMediator(
         binding.tabLayout, binding.viewPager,
         TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val template = when (position) {
               // Tabs 0, 4 and 5 have their own layouts; tabs 1 to 3 share the media layout, whose
               // badge views updateTabBadge changes.
               0 -> R.layout.tab_badge_all
               4 -> R.layout.tab_badge_documents
               5 -> R.layout.tab_badge_downloads
               else -> R.layout.tab_badge_media
            }
            val customView =
               View.inflate(binding.tabLayout.context, template, null)
            val iconTabs = customView.findViewById<ImageView>(R.id.iv_tab)
            // Only positions 0 to 5 have an icon; any other position throws IllegalStateException
            // through error().
            iconTabs.setImageResource(
               when (position) {
                  0 -> R.drawable.ic_files
                  1 -> R.drawable.ic_tab_video
                  2 -> R.drawable.ic_tab_audio
                  3 -> R.drawable.ic_tab_images
                  4 -> R.drawable.ic_tab_doc
                  5 -> R.drawable.ic_download_nav
                  else -> error("Unknown tab")
               }
            )

            tab.customView = customView
         },
      ).attach()

      binding.clSearch.setOnClickListener {
         // Tapping the search area sends an empty bundle under the deselect key to the child
         // fragments.
         presenter.viewState.setFragmentResult("request_key_files_deselect", bundleOf())
      }

      val bannerController = get<OverlayController>()
      // The banner is tied to the fragment's lifecycleScope, not to the view's lifecycle.
      bannerController.attach(binding.flBannerContainer, lifecycleScope)
   }

   /**
    * Moves both the tab strip and the pager without animation; selecting the tab also runs the
    * onTabSelected listener above.
    */
   override fun selectTab(tabIndex: Int) {
      binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabIndex), true)
      binding.viewPager.setCurrentItem(tabIndex, false)
   }

   /**
    * Listeners are set again on every call. On tab 0 the title and navigation icon are left
    * unchanged; other tabs get the files title and no navigation icon.
    */
   override fun setupToolbar(currentTab: Int) {
      binding.toolbar.setNavigationOnClickListener {
         activity?.onBackPressedDispatcher?.onBackPressed()
      }
      binding.toolbar.setOnMenuItemClickListener {
         presenter.onMenuItemClick(it.itemId)
         return@setOnMenuItemClickListener true
      }
      if (currentTab != 0) {
         binding.toolbar.setTitle(R.string.navigation_files)
         binding.toolbar.navigationIcon = null
      }
      binding.toolbar.menu.apply {
         // Only tab 0 offers a new folder. Selection actions stay hidden until showToolbar turns
         // them on.
         findItem(R.id.action_new_folder).isVisible = currentTab == 0
         findItem(R.id.action_move_to).isVisible = false
         findItem(R.id.action_sort).isVisible = true
         findItem(R.id.action_display_type).isVisible = true
         findItem(R.id.action_share).isVisible = false
         findItem(R.id.action_delete).isVisible = false
         findItem(R.id.action_select_all).isVisible = false
         findItem(R.id.action_unselect_all).isVisible = false
      }
   }

   /**
    * Puts the search screen over the container and passes it the request key; the back-stack entry
    * lets back or closeSearch remove it.
    */
   override fun openSearch(requestKey: String) {
      childFragmentManager.commit {
         val searchFragment = SearchFragment().apply {
            arguments = bundleOf("argument_request_key" to requestKey)
         }
         replace(R.id.fragment_container, searchFragment, "search_tag")
         setReorderingAllowed(true)
         addToBackStack(null)
      }
   }

   override fun closeSearch() {
      // Pops only while the search fragment is present; otherwise nothing happens.
      childFragmentManager.findFragmentByTag("search_tag")?.let {
         childFragmentManager.popBackStack()
      }
   }

   override fun popBackStack2() {
      // Pops the top child entry without checking what it is.
      childFragmentManager.popBackStack()
   }

   /**
    * Tabs without a custom view are skipped. Loading shows only the pause icon, Success shows the
    * indicator and the count, Skipped shows only the indicator, and Dismissed hides all three.
    */
   private fun updateTabBadge(tabIndex: Int, outcome: Outcome) {
      binding.tabLayout.getTabAt(tabIndex)?.customView?.let { customView ->
         val pb = customView.findViewById<CircularProgressIndicator>(R.id.pb_badge)
         val tv = customView.findViewById<TextView>(R.id.tv_count)
         val pause = customView.findViewById<ImageView>(R.id.iv_pause)
         when (outcome) {
            is Outcome.Loading -> {
               pb.isVisible = false
               pause.isVisible = true
               tv.isVisible = false
            }
            is Outcome.Success -> {
               pb.isVisible = true
               pause.isVisible = false
               tv.isVisible = true
               val count = outcome.count
               // A count of 7 shows "7"; a count of 12 shows "9+".
               tv.text = if (count < 10) count.toString() else "9+"
            }
            is Outcome.Skipped -> {
               pb.isVisible = true
               pause.isVisible = false
               tv.isVisible = false
            }
            Outcome.Dismissed -> {
               pb.isVisible = false
               pause.isVisible = false
               tv.isVisible = false
            }
         }
      }
   }

   override fun showOptionsDialog() {
      // Shown in the child fragment manager with no tag.
      SortDialogFragment().show(childFragmentManager, null)
   }

   override fun setSortIcon(drawable: Drawable?) {
      binding.toolbar.menu.findItem(R.id.action_sort).icon = drawable
   }

   override fun setDisplayTypeIcon(drawable: Drawable?) {
      binding.toolbar.menu.findItem(R.id.action_display_type).icon = drawable
   }

   override fun showToolbar(toolbarData: ToolbarData, currentTab: Int) {
      binding.toolbar.apply {
         // Data for a tab other than the current one is ignored, so it cannot change the current
         // tab's toolbar.
         if (toolbarData.tabIndex == currentTab) {
            title = toolbarData.title
            // Becomes null when there is no icon id or no context.
            navigationIcon = toolbarData.navigationIcon?.let { icon ->
               context?.let { AppCompatResources.getDrawable(it, icon) }
            }
            bindMenuItem(this, toolbarData, R.id.action_share)
            bindMenuItem(this, toolbarData, R.id.action_delete)
            bindMenuItem(this, toolbarData, R.id.action_select_all)
            bindMenuItem(this, toolbarData, R.id.action_unselect_all)
            bindMenuItem(this, toolbarData, R.id.action_sort)
            bindMenuItem(this, toolbarData, R.id.action_display_type)
            bindMenuItem(this, toolbarData, R.id.action_new_folder)
            bindMenuItem(this, toolbarData, R.id.action_move_to)
         }
      }
   }

   /**
    * An item is visible only if its id is in visibleIcons. Visible items get a listener that sends
    * the id to the presenter and returns true to consume the click; hidden items keep whatever
    * listener they had before.
    */
   private fun bindMenuItem(toolbar: Toolbar, toolbarData: ToolbarData, @IdRes item: Int) {
      toolbar.menu.findItem(item).apply {
         isVisible = item in toolbarData.visibleIcons
         if (isVisible) {
            setOnMenuItemClickListener {
               presenter.onMenuItemClick(item)
               true
            }
         }
      }
   }

   override fun setBannerVisible(visible: Boolean) {
      binding.flBannerContainer.isVisible = visible
   }

   override fun showMediaStates(videoState: Outcome, audioState: Outcome, imageState: Outcome) {
      // Indexes 1 to 3 are the video, audio and image tabs, as in the icon mapping.
      updateTabBadge(1, videoState)
      updateTabBadge(2, audioState)
      updateTabBadge(3, imageState)
   }

   override fun setFragmentResult(requestKey: String, bundle: Bundle) {
      // Delivered to any child fragment listening on that key.
      childFragmentManager.setFragmentResult(requestKey, bundle)
   }
}
