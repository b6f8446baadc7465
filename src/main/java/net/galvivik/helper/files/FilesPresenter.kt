/*
 * Drives the files screen's toolbar, tabs and banner for a FilesView. On first attach it selects
 * the tab from the arguments, keeps the sort and layout icons in step with the stored preferences,
 * and hides the banner while the subscription is active. A toolbar click is either handled here or
 * forwarded as a fragment result keyed by the current tab. Five listener classes handle incoming
 * results and call back into viewState, reading currentTab and isActive from this presenter.
 */
package net.galvivik.helper.files

import android.content.Context
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.x_2
import androidx.core.os.bundleOf
import app.files.FilesView
import app.files.subscribe.LayoutAndSortStateHolder
import analytics.AnalyticsManager
import app.fragment.fragmentResultListeners
import app.subscription.Subscription
import app.subscription.SubscriptionStatus
import com.example.savefromNew.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutPreferences
import layout.LayoutType
import layout.SaveLayoutTypeAction
import moxy.MvpPresenter
import moxy.presenterScope
import app.datastore.edit
import sortdialog.SortType

class FilesPresenter(
    private val context: Context,
    private val fileManager: LayoutPreferences,
    private val layoutAndSortStateHolder: LayoutAndSortStateHolder,
    val analyticsManager: AnalyticsManager,
    private val subscriptionProvider: Subscription,
    arguments: Bundle,
) : MvpPresenter<FilesView>() {

    /**
     * Follows the stored layout: it stays LINEAR until layoutAndSortStateHolder first emits, and
     * the display toggle flips it locally.
     */
    private var layoutType = LayoutType.LINEAR
    /**
     * Tab index 0 to 5, from all files to downloads as the key tables below map it, read by
     * ToolbarDataListener and the key lookups.
     */
    var currentTab = arguments.getInt("argument_tab_index")
    /**
     * True while the subscription status is ACTIVE, and BannerVisibilityListener then ignores
     * banner results so the banner stays hidden.
     */
    var isActive = false
    /**
     * Empty when the argument is missing, which skips the forwarding step in onFirstViewAttach.
     */
    private var showFilePath = arguments.getString("argument_show_file_path").orEmpty()

    override fun onFirstViewAttach() {
        viewState.selectTab(currentTab)
        layoutAndSortStateHolder.observe()
            .onEach { data ->
                layoutType = data.first
                // The when has no else branch, so every SortType needs an icon here; e.g.
                // DATE_DESC shows ic_sort_date_desc.
                viewState.setSortIcon(AppCompatResources.getDrawable(context, when (data.second) {
                    SortType.NAME -> R.drawable.ic_sort_name_asc
                    SortType.NAME_DESC -> R.drawable.ic_sort_name_desc
                    SortType.DATE -> R.drawable.ic_sort_date_asc
                    SortType.DATE_DESC -> R.drawable.ic_sort_date_desc
                    SortType.SIZE -> R.drawable.ic_sort_size_asc
                    SortType.SIZE_DESC -> R.drawable.ic_sort_size_desc
                }))
                // The icon offers the other layout: a LINEAR list shows the grid action and a GRID
                // shows the list action.
                viewState.setDisplayTypeIcon(
                    AppCompatResources.getDrawable(
                        context,
                        if (layoutType == LayoutType.LINEAR) R.drawable.ic_files_action_grid else R.drawable.ic_files_action_list
                    )
                )
            }
            .launchIn(presenterScope)

        subscriptionProvider.status.onEach {
            isActive = it == SubscriptionStatus.ACTIVE
            viewState.setBannerVisible(!isActive)
        }.launchIn(presenterScope)

        // A path passed in the arguments goes to the all-files screen once; then the back stack is
        // popped and the field is cleared so the path is not sent again.
        if (showFilePath.isNotEmpty()) {
            viewState.setFragmentResult(
                "request_key_show_file_all_files", bundleOf(
                        "result_key_search_show_file" to showFilePath
                )
            )
            viewState.popBackStack2()
            showFilePath = ""
        }

        // Routes each incoming request key to its handler, which reads the bundle and updates
        // viewState.
        fragmentResultListeners {
            addResultListener("request_key_files_update_badges", BadgeStateListener(this@FilesPresenter))
            addResultListener("request_key_files_open_all_files", TabResetListener(this@FilesPresenter))
            addResultListener("request_key_files_bottom_navigation_changed", ToolbarRefreshListener(this@FilesPresenter))
            addResultListener("request_key_files_banner_visibility", BannerVisibilityListener(this@FilesPresenter))
            addResultListener("request_key_files_change_toolbar", ToolbarDataListener(this@FilesPresenter))
            // The search bar's tap: the search answers the current tab's key with an empty result,
            // so the tab leaves select mode.
            addResultListener("request_key_files_deselect") { viewState.openSearch(disableSelectModeKey()) }
            // FragmentResultBinding passes each key set and handler it receives to
            // viewState.listenForResults.
            listenerRegistrar = FragmentResultBinding(viewState)
        }
    }

    /**
     * Select all, share, unselect all and delete go to the current tab's screen, while sort,
     * layout, move and new folder are handled here; unknown ids do nothing.
     */
    fun onMenuItemClick(id: Int) {
        when (id) {
            R.id.action_select_all -> sendToolbarClick(id)
            R.id.action_share -> sendToolbarClick(id)
            R.id.action_sort -> viewState.showOptionsDialog()
            R.id.action_display_type -> {
                // Flips the layout, e.g. LINEAR becomes GRID, then saves it, swaps the icon right
                // away and passes the new name to x_2.d.
                layoutType = when (layoutType) {
                    LayoutType.LINEAR -> LayoutType.GRID
                    LayoutType.GRID -> LayoutType.LINEAR
                }
                // The save runs on Dispatchers.IO in presenterScope, so it ends with the
                // presenter, and the icon below does not wait for it.
                fileManager.dataStore.edit(SaveLayoutTypeAction(layoutType)).flowOn(Dispatchers.IO)
                    .launchIn(presenterScope)
                viewState.setDisplayTypeIcon(
                    AppCompatResources.getDrawable(
                        context,
                        if (layoutType == LayoutType.LINEAR) R.drawable.ic_files_action_grid else R.drawable.ic_files_action_list
                    )
                )
                x_2.d("layout_type", layoutType.name, analyticsManager, "files_layout")
            }
            R.id.action_unselect_all,
            R.id.action_delete -> sendToolbarClick(id)
            R.id.action_move_to -> viewState.clearResult("request_key_file_move_to_all_files")
            R.id.action_new_folder -> viewState.clearResult("request_key_create_folder_all_files")
        }
    }

    // The key on which a tab leaves select mode: FilesFragment sends it on a tab switch, the search answers it. Any
    // position above 5 throws.
    fun disableSelectModeKey(position: Int = currentTab) = when (position) {
        0 -> "request_key_disable_select_mode_all_files"
        1 -> "request_key_video_disable_select_mode"
        2 -> "request_key_audio_disable_select_mode"
        3 -> "request_key_images_disable_select_mode"
        4 -> "request_key_disable_select_mode_documents"
        5 -> "request_key_disable_select_mode_downloads"
        else -> error("Unknown tab")
    }

    // Forwards the clicked menu item to the screen of the currently selected tab.
    private fun sendToolbarClick(id: Int) {
        val data = bundleOf("bundle_key_item_id" to id)
        // For a tab outside 0 to 5 nothing is sent here, while disableSelectModeKey throws for it.
        val key = when (currentTab) {
            0 -> "request_key_handle_click_toolbar_menu_all_files"
            1 -> "request_key_video_click_tool_bar_menu"
            2 -> "request_key_audio_click_tool_bar_menu"
            3 -> "request_key_images_click_tool_bar_menu"
            4 -> "request_key_handle_click_toolbar_menu_documents"
            5 -> "request_key_handle_click_toolbar_menu_downloads"
            else -> ""
        }
        if (key.isNotEmpty()) {
            viewState.setFragmentResult(key, data)
        }
    }
}
