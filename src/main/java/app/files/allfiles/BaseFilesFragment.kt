/*
 * Hosts a file list and a breadcrumb bar in one layout, and turns presenter calls from FilesView
 * into view changes, dialogs and activity launches. Subclasses supply the presenter through
 * getFilesPresenter and may supply a crumb adapter through getAdapter. The list adapter and its
 * click handler are created in onViewCreated, so the two methods that update list items do nothing
 * before then. Row clicks reach ItemClickHandler, which reads flags from the click bundle and,
 * depending on select mode, changes selection, shows a details dialog or opens the file by its
 * type.
 */
package app.files.allfiles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.recycler.BaseMvpFragment
import files.breadcrumbs.BreadCrumbsAdapterDelegate
import files.breadcrumbs.BreadCrumbsViewObject
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import createfolder.CreateFolderDialog
import databinding.FragmentAllFilesBinding
import app.files.list.FilesAdapter
import app.files.list.AllFilesGridViewObject
import app.files.list.AllFilesLinearViewObject
import app.files.dialog.AllFilesDialog
import app.files2.FileItem
import app.extensions.getFileUri
import app.extensions.isAudio
import app.extensions.isFolder
import app.extensions.isImage
import app.extensions.isPdf
import app.extensions.isVideo
import app.files3.MoveToFileDialog
import app.fragment.sendFragmentResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import deletefile.DeleteFileDialog
import messages.showMessage
import app.model.EmptyData
import app.model.ToolbarData
import net.galvivik.helper.feature.pdf.PdfViewerActivity
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerActivity
import app.sharing.SharingDialog
import java.io.File

abstract class BaseFilesFragment : BaseMvpFragment(R.layout.fragment_all_files), FilesView {

    /**
     * The factory calls requireView, so this binding can only be read once the fragment's view
     * exists.
     */
    val binding by viewBinding(ViewBindingFactory())
    /**
     * Null until onViewCreated runs; showSelectedItems and updateSelectedItem check for that and
     * skip the update.
     */
    private var listAdapter: FilesAdapter? = null

    abstract fun getFilesPresenter(): BaseFilesPresenter
    /**
     * With the default null, updateFiles only scrolls the crumb bar and sets no items.
     */
    open fun getAdapter(): BreadCrumbsAdapterDelegate? = null
    /**
     * While select mode is on, a back press turns it off and returns true; otherwise it returns
     * false.
     */
    override fun isBackPressEnabled() = getFilesPresenter().run {
        if (selectMode) {
            disableSelectMode()
            true
        } else {
            false
        }
    }

    override fun setSelectAllChecked(checked: Boolean) {
        binding.pbLoading.isVisible = checked
    }

    override fun openFileAt(position: Int, name: String) {
        showMessage(this, position)
    }

    override fun showDirectoryFiles(requestKey: String, paths: List<String>) {
        DeleteFileDialog.newInstance(requestKey, paths).show(childFragmentManager, null)
    }

    override fun shareFiles(paths: List<String>) {
        MoveToFileDialog.newInstance(paths, false).run { show(this@BaseFilesFragment.childFragmentManager, null) }
    }

    override fun updateFiles(items: List<BreadCrumbsViewObject>) {
        getAdapter()?.also {
            it.setItems(items)
            it.notifyDataSetChanged()
        }
        binding.rvBreadCrumbs.scrollToPosition(items.size - 1)
    }

    /**
     * The whole list is replaced and redrawn, and a negative position or skipAnimation set means
     * no scroll.
     */
    override fun showSelectedItems(position: Int, items: List<*>, skipAnimation: Boolean) {
        listAdapter?.run {
            @Suppress("UNCHECKED_CAST")
            setItems(items as List<Any>)
            notifyDataSetChanged()
            if (!skipAnimation && position >= 0) binding.rvAllFiles.scrollToPosition(position)
        }
    }

    override fun hideSelectionMode() {
        // Both layout swaps keep the same adapter, and only the arrangement changes: two columns
        // here, one in showEmptyView.
        binding.rvAllFiles.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
    }

    override fun openFileByUri(uri: Uri, type: String) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, "$type/*")
        startActivity(intent)
    }

    override fun showFileInfo(path: String, name: String) {
        // Only the path is passed, under the "file_path" extra that PdfViewerActivity reads.
        val intent = Intent(activity, PdfViewerActivity::class.java).putExtra("file_path", path)
        startActivity(intent)
    }

    override fun showErrorMessage(toolbarData: ToolbarData) {
        // The toolbar data travels as a fragment result under this key, so only a listener
        // registered for the same key receives it.
        sendFragmentResult("request_key_files_change_toolbar", bundleOf("bundle_key_file_toolbar_data" to toolbarData))
    }

    override fun showFilesInFolder(requestKey: String, paths: List<String>) {
        SharingDialog.newInstance(requestKey, paths).show(childFragmentManager, null)
    }

    override fun scrollToFile(index: Int) {
        context?.also {
            // The viewer gets an empty list together with the given index.
            val intent = ImageViewerActivity.createIntent(it, emptyList(), index, true)
            startActivity(intent)
        }
    }

    override fun setRefreshing(loading: Boolean) {
        // AllFilesFragment calls this with pathStack.size > 1, so the crumb bar shows only below
        // the first level.
        binding.rvBreadCrumbs.isVisible = loading
    }

    /**
     * Unlike showSelectedItems, this replaces one entry in place and redraws only that row; a
     * negative position changes nothing, and a null item throws at the !! below.
     */
    override fun updateSelectedItem(position: Int, item: Any?, skipAnimation: Boolean) {
        if (listAdapter == null) return
        if (position >= 0) listAdapter!!.also {
            it.items[position] = item!!
            it.notifyItemChanged(position)
            if (!skipAnimation) binding.rvAllFiles.scrollToPosition(position)
        }
    }

    override fun showOptions(data: EmptyData) {
        // The EmptyData value alone decides whether the empty-state block shows and what its title
        // and description say.
        binding.clEmptyData.isVisible = data.isVisible
        binding.tvEmptyTitle.setText(data.title)
        binding.tvEmptyDescription.setText(data.description)
    }

    override fun showEmptyView() {
        binding.rvAllFiles.layoutManager = context?.let { LinearLayoutManager(it) }
    }

    override fun showTitleAndMessage(path: String, requestKey: String) {
        CreateFolderDialog.newInstance(path, requestKey).show(childFragmentManager, null)
    }

    override fun showItemDetails(name: String, path: String, extension: String, position: Int, headerColor: Int) {
        AllFilesDialog.newInstance(name, path, extension, position, headerColor).show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single handler serves every row, bound to the presenter once per view creation.
        val clickHandler = ItemClickHandler(getFilesPresenter())
        FilesAdapter(clickHandler).also {
            listAdapter = it
            binding.rvAllFiles.apply {
                adapter = it
                // This tells RecyclerView that content changes do not resize it, so item updates
                // skip a full relayout.
                setHasFixedSize(true)
            }
        }
        // ClickDispatcher's case 10 (the dispatcher is still out of the build): the browser tab.
        binding.btnDownload.setOnClickListener {
            // Setting selectedItemId selects that tab in the bottom bar; nothing happens if there
            // is no activity or no bar.
            activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)?.selectedItemId = R.id.navigation_browser
        }
    }

    /**
     * Gets the tapped view object and an optional bundle of flags, and chooses one action in a
     * fixed priority order.
     */
    private class ItemClickHandler(private val receiver: BaseFilesPresenter) : Function2<Any, Bundle?, Unit> {
        override fun invoke(viewObject: Any, bundle: Bundle?) {
            // A missing bundle means position 0 with both flags false, which falls through to a
            // plain open.
            val payload = bundle ?: Bundle.EMPTY
            val position = payload.getInt("bundle_key_position", 0)
            val setAsOpenMenu = payload.getBoolean("ACTION_SHOW_MENU", false)
            val setAsLongPressMenu = payload.getBoolean("ACTION_LONG_CLICK", false)
            receiver.hideSearch()
            // Both row layouts hold the same fields and map to one FileItem; any other type throws
            // IllegalStateException from error().
            val fileItem = when (viewObject) {
                is AllFilesLinearViewObject -> viewObject.run { FileItem(name, path, extension, size = size) }
                is AllFilesGridViewObject -> viewObject.run { FileItem(name, path, extension, size = size) }
                else -> error("Unknown viewObject")
            }
            when {
                // Select mode comes first: any tap, even a long press, only reloads at that
                // position. Example: a long press with select mode off turns it on, reloads at
                // position and logs "files_select".
                receiver.selectMode -> receiver.loadFiles(position)
                setAsLongPressMenu && !receiver.selectMode -> {
                    receiver.selectMode = true
                    receiver.loadFiles(position)
                    receiver.analytics.logEvent("files_select", emptyMap())
                }
                // The menu flag opens the details dialog, with the presenter's header color,
                // instead of opening the file.
                setAsOpenMenu -> {
                    receiver.viewState.showItemDetails(fileItem.name, fileItem.path, fileItem.extension, position, receiver.getHeaderColor())
                }
                else -> {
                    when {
                        // Media files go with only their own kind from the presenter's list;
                        // tapping a video, for example, passes just the videos.
                        fileItem.extension.isAudio() -> receiver.processFileUpdate(fileItem, receiver.files.filter { it.extension.isAudio() })
                        fileItem.extension.isVideo() -> receiver.processFileUpdate(fileItem, receiver.files.filter { it.extension.isVideo() })
                        fileItem.extension.isImage() -> receiver.processFileUpdate(fileItem, receiver.files.filter { it.extension.isImage() })
                        fileItem.extension.isPdf() -> receiver.viewState.showFileInfo(fileItem.path, fileItem.name)
                        // setSearchQuery is called on the path inside the presenter's scope, which
                        // is why with(receiver) wraps it.
                        fileItem.extension.isFolder() -> with(receiver) { fileItem.path.setSearchQuery() }
                        else -> {
                            val file = File(fileItem.path).getFileUri(receiver.getContext(), "com.example.savefromNew")
                            receiver.viewState.openFileByUri(file, "*")
                        }
                    }
                    // This runs after every branch of the type check, so each plain open is logged
                    // with its extension.
                    receiver.analytics.logEvent("files_file_open", mapOf("file_format" to fileItem.extension))
                }
            }
        }
    }

    /**
     * Builds the binding by looking up each required view in turn; id always holds the one being
     * looked up, so a failure names the first view that is missing.
     */
    private class ViewBindingFactory : Function1<Fragment, FragmentAllFilesBinding> {
        override fun invoke(fragment: Fragment): FragmentAllFilesBinding {
            val root = fragment.requireView()
            var id = R.id.btn_download
            val btnDownload = ViewBindings.findChildViewById<Button>(root, R.id.btn_download)
            if (btnDownload != null) {
                id = R.id.cl_empty_data
                val clEmptyData = ViewBindings.findChildViewById<LinearLayout>(root, R.id.cl_empty_data)
                if (clEmptyData != null) {
                    id = R.id.pb_loading
                    val pbLoading = ViewBindings.findChildViewById<ProgressBar>(root, R.id.pb_loading)
                    if (pbLoading != null) {
                        id = R.id.rv_all_files
                        val rvAllFiles = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_all_files)
                        if (rvAllFiles != null) {
                            id = R.id.rv_bread_crumbs
                            val rvBreadCrumbs = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_bread_crumbs)
                            if (rvBreadCrumbs != null) {
                                id = R.id.tv_empty_description
                                val tvEmptyDescription = ViewBindings.findChildViewById<TextView>(root, R.id.tv_empty_description)
                                if (tvEmptyDescription != null) {
                                    id = R.id.tv_empty_title
                                    val tvEmptyTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_empty_title)
                                    if (tvEmptyTitle != null) {
                                        // root is cast to ConstraintLayout, so a layout with a
                                        // different root type throws ClassCastException here.
                                        return FragmentAllFilesBinding(root as ConstraintLayout, btnDownload, clEmptyData, pbLoading, rvAllFiles, rvBreadCrumbs, tvEmptyDescription, tvEmptyTitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if pb_loading is not found, id still holds R.id.pb_loading, and
            // getResourceName gives its full "package:id/pb_loading" name for the message.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
