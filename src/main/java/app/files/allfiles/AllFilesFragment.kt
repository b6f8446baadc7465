/*
 * Shows a folder breadcrumb trail above the shared file list. It hands its presenter and crumb
 * adapter to BaseFilesFragment, rebuilds the presenter's path stack when a crumb is tapped, and
 * passes back presses to the presenter's upward navigation.
 */
package app.files.allfiles

import android.os.Bundle
import android.view.View
import files.breadcrumbs.BreadCrumbsAdapterDelegate
import files.breadcrumbs.BreadCrumbsViewObject
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.allfiles.AllFilesPresenter
import org.koin.android.ext.android.get

class AllFilesFragment : BaseFilesFragment() {
    private val presenter by moxyPresenter { get<AllFilesPresenter>() }
    private var adapter: BreadCrumbsAdapterDelegate? = null

    override fun getFilesPresenter() = presenter
    override fun getAdapter() = adapter

    override fun updateFiles(items: List<BreadCrumbsViewObject>) {
        adapter?.also {
            it.setItems(items)
            it.notifyDataSetChanged()
        }
        binding.rvBreadCrumbs.scrollToPosition(items.size - 1)
    }

    /**
     * This replaces the base select-mode check, so here a back press always goes to
     * handleNavigateUp.
     */
    override fun isBackPressEnabled() = presenter.handleNavigateUp(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBreadCrumbs.apply {
            // Inside apply, `adapter` is the RecyclerView's property; the trailing also stores the
            // same instance in the fragment field so getAdapter and updateFiles can reach it.
            adapter = BreadCrumbsAdapterDelegate { viewObject, _ ->
                val name = (viewObject as? BreadCrumbsViewObject)?.title.orEmpty()
                with(presenter) {
                    // Drop every crumb deeper than the clicked one
                    val remaining = pathStack.filter { it.title.length <= name.length }
                    pathStack.clear()
                    pathStack.addAll(remaining)
                    // last() throws on an empty list, so the filter must leave at least one crumb.
                    getFilesByConstraints(pathStack.last().title)
                    updateToolbar()
                    viewState.updateFiles(pathStack)
                    // setRefreshing toggles crumb bar visibility, so one remaining crumb hides the
                    // bar and two show it.
                    viewState.setRefreshing(pathStack.size > 1)
                }
            }.also { this@AllFilesFragment.adapter = it }
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
