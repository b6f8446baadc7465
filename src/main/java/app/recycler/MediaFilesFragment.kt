/*
 * Shows a downloads list and a subclass-supplied files list together in one ConcatAdapter, and
 * implements MediaFilesView so a presenter drives the screen. Clicks from both adapters go to
 * onItemClick of the presenter returned by createPresenter(). updateItems refills both lists and
 * adds or removes two header modules depending on whether downloads exist. The layout manager
 * switches between one linear and one two-column grid instance, each built once per fragment.
 */
package app.recycler

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.download.list.DownloadAdapter
import app.download.list.ViewHolderModule
import app.files.dialog.AllFilesDialog
import app.fragment.sendFragmentResult
import app.model.ToolbarData
import app.sharing.SharingDialog
import app.view.DownloadsMenuFragment
import com.example.savefromNew.R
import deletefile.DeleteFileDialog
import download.DownloadStatus
import layout.LayoutType
import app.listeners.ClickDispatcher
import net.galvivik.helper.databinding.FragmentMediaFilesBinding
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.FileSelectionMode
import ui.recycler.ItemAdapter

abstract class MediaFilesFragment : BaseMvpFragment(R.layout.fragment_media_files), MediaFilesView {

    abstract fun createPresenter(): BaseMediaPresenter

    abstract fun createItemsAdapter(clickListener: ItemClickListener): ItemAdapter

    val binding by viewBinding(FragmentMediaFilesBinding::bind)

    private var headerAdapter: DownloadAdapter? = null
    private var itemsAdapter: ItemAdapter? = null
    /**
     * The header modules are created in onViewCreated but join concatAdapter only inside
     * updateItems, and only when there are download items.
     */
    private var downloadHeaderAdapter: ViewHolderModule? = null
    private var filesHeaderAdapter: ViewHolderModule? = null
    internal var concatAdapter: ConcatAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        downloadHeaderAdapter = ViewHolderModule()
        val downloadAdapter = DownloadAdapter(createPresenter()::onItemClick)
        headerAdapter = downloadAdapter

        filesHeaderAdapter = ViewHolderModule()
        val filesAdapter = createItemsAdapter(createPresenter()::onItemClick)
        itemsAdapter = filesAdapter

        // The starting order is the download list, then the file list; the headers are slotted
        // around them later.
        concatAdapter = ConcatAdapter(downloadAdapter, filesAdapter)

        binding.rvVideo.apply {
            adapter = concatAdapter
            // With no item animator, notifyItemChanged and adapter insertions redraw without
            // animation.
            itemAnimator = null
            // Release the reused layout manager from this view so a recreated view can take it.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) layoutManager = null
            })
        }

        binding.btnDownload.setOnClickListener(ClickDispatcher(this, 12))
    }

    override fun setLayoutType(layoutType: LayoutType) {
        binding.rvVideo.layoutManager =
                if (layoutType == LayoutType.LINEAR) linearLayoutManager else gridLayoutManager
    }

    override fun setTitleResource(titleResId: Int) {
        binding.tvEmptyTitle.setText(titleResId)
    }

    override fun showFileDetailsDialog(name: String, path: String, extension: String, folderName: Int, duration: Int) {
        val fileDetailsDialog = AllFilesDialog.newInstance(name, path, extension, folderName, duration)
        fileDetailsDialog.show(childFragmentManager, null)
    }

    override fun showDeleteDialog(requestKey: String, paths: List<String>) {
        val dialog = DeleteFileDialog.newInstance(requestKey, paths)
        dialog.show(childFragmentManager, null)
    }

    override fun showPathsDialog(requestKey: String, paths: List<String>) {
        val dialog = SharingDialog.newInstance(requestKey, paths)
        dialog.show(childFragmentManager, null)
    }

    override fun setEmptyVisibility(isEmpty: Boolean) {
        binding.clEmptyData.isVisible = isEmpty
    }

    /**
     * The position indexes itemsAdapter's own list, not the combined list, and ConcatAdapter
     * shifts the child's change notice past the downloads and headers. Nothing happens before
     * onViewCreated sets the adapter.
     */
    override fun updateItem(position: Int, item: Any) {
        itemsAdapter?.let {
            it.items[position] = item
            it.notifyItemChanged(position)
        }
    }

    override fun updateItems(fileItems: List<Any>, downloadItems: List<Any>) {
        val recyclerView = binding.rvVideo
        // Keep the scroll position while the adapters are changed
        val state: Parcelable? = recyclerView.layoutManager?.onSaveInstanceState()

        headerAdapter?.updateItems(downloadItems)
        itemsAdapter?.updateItems(fileItems)

        // With downloads, [downloads, files] becomes [download header, downloads, files header,
        // files]: after the insert at 0, downloads sit at 1, so index 2 lands just before files.
        // ConcatAdapter ignores adding an adapter it already holds, so repeated calls keep one
        // copy of each header.
        if (downloadItems.isEmpty()) {
            downloadHeaderAdapter?.let { concatAdapter?.removeAdapter(it) }
            filesHeaderAdapter?.let { concatAdapter?.removeAdapter(it) }
        } else {
            downloadHeaderAdapter?.let { concatAdapter?.addAdapter(0, it) }
            filesHeaderAdapter?.let { concatAdapter?.addAdapter(2, it) }
        }

        // This restores the scroll state saved before the change; nothing is restored when there
        // was no layout manager.
        if (state != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }

    /**
     * Only row 0 of each header module is refreshed after its items are set.
     */
    override fun updateHeaders(downloadHeader: List<Any>, filesHeader: List<Any>) {
        downloadHeaderAdapter?.setItems(downloadHeader)
        downloadHeaderAdapter?.notifyItemChanged(0)
        filesHeaderAdapter?.setItems(filesHeader)
        filesHeaderAdapter?.notifyItemChanged(0)
    }

    /**
     * The dialog gets the id and the numeric status code as arguments, not the DownloadStatus
     * itself.
     */
    override fun showStatusDialog(downloadId: Long, status: DownloadStatus) {
        val downloadMenuDialog = DownloadsMenuFragment()
        downloadMenuDialog.arguments = bundleOf(
                Pair("argument_id", downloadId),
                Pair("argument_status", status.statusCode)
        )

        downloadMenuDialog.show(childFragmentManager, null)
    }

    /**
     * Toolbar state leaves through sendFragmentResult. A receiver must listen on
     * request_key_files_change_toolbar and read the ToolbarData under
     * bundle_key_file_toolbar_data.
     */
    override fun updateToolbar(toolbarData: ToolbarData) {
        sendFragmentResult(
                "request_key_files_change_toolbar",
                bundleOf(Pair("bundle_key_file_toolbar_data", toolbarData))
        )
    }

    /**
     * Two columns; ConcatSpanSizeLookup, given this fragment, sets how many columns each row
     * spans.
     */
    private val gridLayoutManager by lazy {
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = ConcatSpanSizeLookup(this)
        manager
    }

    /**
     * Built on first access. If context is null at that moment, null is kept for the fragment's
     * lifetime, and LayoutType.LINEAR then leaves the list without a layout manager.
     */
    private val linearLayoutManager by lazy { context?.let { LinearLayoutManager(it) } }

    /**
     * With an active selection, a back press clears it and returns true; otherwise it returns
     * false and changes nothing.
     */
    override fun isBackPressEnabled(): Boolean {
        val mediaFilePresenter = createPresenter()
        var isBackPressedEnabled = false
        if (mediaFilePresenter.selectionMode != FileSelectionMode.NONE) {
            mediaFilePresenter.resetSelection()
            isBackPressedEnabled = true
        }

        return isBackPressedEnabled
    }
}
