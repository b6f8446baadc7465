/*
 * Shows a bottom-sheet menu of actions for one file and turns each tap into a presenter call.
 * `newInstance` stores the file's name, path, extension, position and tab index as fragment
 * arguments. `PresenterFactory` later passes those arguments to Koin when it builds
 * `FilesMenuPresenter`. The presenter answers through the `AllFilesView` methods. Those methods
 * either dismiss the sheet, open a follow-up dialog on the parent fragment manager, or send a
 * fragment result. That result carries the position and is addressed by the request key the
 * presenter supplies.
 */
package app.files.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.fragment.sendFragmentResult
import app.sharing.SharingDialog
import bindings.DialogAllFilesBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import deletefile.DeleteFileDialog
import fileinfo.dialog.FileInfoDialogFragment
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter
import org.koin.android.ext.android.get
import renamedialog.RenameFileDialog

class AllFilesDialog : MvpBottomSheetDialogFragment(), AllFilesView {

    private val binding by viewBinding(DialogAllFilesBinding::bind)
    /**
     * `moxyPresenter` keeps the presenter alive across view recreation. On first access it
     * resolves the presenter from Koin, with parameters read from this dialog's arguments, so the
     * arguments must already be set.
     */
    val presenter by moxyPresenter {
        get<FilesMenuPresenter>(parameters = PresenterFactory(this))
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.dialog_all_files, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Share and Info go through `FilesMenuClickListener` with the indices 0 and 1. The other
        // four buttons call the presenter directly.
        tvShare.setOnClickListener(FilesMenuClickListener(this@AllFilesDialog, 0))
        tvSelect.setOnClickListener { presenter.onSelectClick() }
        tvRename.setOnClickListener { presenter.onRenameClick() }
        tvDelete.setOnClickListener { presenter.onDeleteClick() }
        tvConvert.setOnClickListener { presenter.onConvertClick() }
        tvInfo.setOnClickListener(FilesMenuClickListener(this@AllFilesDialog, 1))
    }

    override fun exit() {
        dismiss()
    }

    /**
     * Follow-up dialogs go on `parentFragmentManager`, so they are not children of this sheet when
     * `exit` dismisses it.
     */
    override fun showDeleteDialog(requestKey: String, paths: List<String>) {
        DeleteFileDialog.newInstance(requestKey, paths)
            .show(parentFragmentManager, null)
    }

    /**
     * `convert` and `sendResultSelect` send the same bundle shape under "bundle_key_position". A
     * listener can tell them apart only by the request key.
     */
    override fun convert(position: Int, requestKey: String) {
        sendFragmentResult(requestKey, bundleOf("bundle_key_position" to position))
    }

    override fun showRenameDialog(position: Int, name: String, path: String, requestKey: String) {
        RenameFileDialog().apply {
            arguments = bundleOf(
                "argument_file_name" to name,
                "argument_file_path" to path,
                "argument_position" to position,
                "argument_request_key" to requestKey
            )
        }
            .show(parentFragmentManager, null)
    }

    override fun sendResultSelect(position: Int, requestKey: String) {
        sendFragmentResult(requestKey, bundleOf("bundle_key_position" to position))
    }

    override fun showSharingDialog(requestKey: String, paths: List<String>) {
        SharingDialog.newInstance(requestKey, paths)
            .show(parentFragmentManager, null)
    }

    override fun showFileInfoDialog(
        extension: String,
        path: String,
        date: String,
        weight: String,
        duration: String,
        size: String,
        image: Int
    ) {
        FileInfoDialogFragment().apply {
            arguments = bundleOf(
                "argument_extension" to extension,
                "argument_path" to path,
                "argument_date" to date,
                "argument_weight" to weight,
                "argument_duration" to duration,
                "argument_size" to size,
                "argument_image" to image
            )
        }
            .show(parentFragmentManager, null)
    }

    /**
     * `displayConvertButton` is `AddToEndSingle`, so its latest value is replayed onto a recreated
     * sheet.
     */
    override fun displayConvertButton(flag: Boolean) = with(binding) {
        tvConvert.isVisible = flag
    }

    /**
     * `hideSharing` is `OneExecution`, so a recreated sheet does not receive it again.
     */
    override fun hideSharing() = with(binding) {
        tvShare.isGone = true
    }

    companion object AllFilesDialogFactory {

        fun newInstance(
            name: String,
            path: String,
            extension: String,
            position: Int,
            tabIndex: Int
        ): AllFilesDialog = AllFilesDialog().apply {
            // `PresenterFactory` hands this bundle to the presenter through `fragmentArgs()`. That
            // makes these keys the presenter's inputs as well as saved state.
            arguments = bundleOf(
                "argument_name" to name,
                "argument_path" to path,
                "argument_extension" to extension,
                "argument_position" to position,
                "argument_tab_index" to tabIndex
            )
        }

    }

}
