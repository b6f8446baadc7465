package deletefile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.fragment.sendFragmentResult
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.delete.DeleteFilePresenter
import org.koin.android.ext.android.get

/** Asks before deleting the files at the given paths; the result goes back under the request key. */
class DeleteFileDialog : MvpAppCompatDialogFragment(), DeleteFileView {

    val presenter: DeleteFilePresenter by moxyPresenter { get(parameters = DeleteFileSupplier(this)) }

    private var progress: ProgressBar? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        progress = ProgressBar(requireContext()).apply { isIndeterminate = true; visibility = View.GONE }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_delete_dialog_title)
            .setMessage("")
            .setView(progress)
            .setPositiveButton(R.string.files_delete, null)
            .setNegativeButton(R.string.app_cancel, null)
            .show()
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        positive.setOnClickListener(DeleteDialogClickListener(positive, negative, dialog, this))
        negative.setOnClickListener { dismiss() }
        return dialog
    }

    override fun setProgressVisible(isVisible: Boolean) {
        progress?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(message: String) {
        (dialog as? AlertDialog)?.setMessage(message)
    }

    override fun showEmptyState() {
        Toast.makeText(requireContext(), R.string.files_delete_nothing, Toast.LENGTH_SHORT).show()
    }

    override fun showFilesDeleted(requestKey: String, files: List<String>) {
        sendFragmentResult(requestKey, bundleOf("deleted_files" to ArrayList(files)))
    }

    companion object {
        fun newInstance(requestKey: String, paths: List<String>) = DeleteFileDialog().apply {
            arguments = bundleOf("argument_request_key" to requestKey, "argument_file_path" to ArrayList(paths))
        }
    }
}
