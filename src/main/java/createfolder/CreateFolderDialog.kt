/*
 * Asks for a new folder name and hands it to a Moxy presenter, which Koin builds from the fragment
 * arguments set in newInstance. The presenter answers through the view methods: it sets or clears
 * a name error, sends the new path back as a fragment result under the caller's request key, and
 * closes the dialog. The binding lives from onCreateDialog until onDestroy, so view calls outside
 * that span find it null and do nothing.
 */
package createfolder

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogCreateNewFolderBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.extensions.hideKeyboard
import app.fragment.sendFragmentResult

import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

import net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter

import org.koin.android.ext.android.get

class CreateFolderDialog : MvpAppCompatDialogFragment(), CreateFolderView {

    val presenter: CreateNewFolderPresenter by moxyPresenter {
        get<CreateNewFolderPresenter>(parameters = PresenterFactory(this))
    }

    var binding: DialogCreateNewFolderBinding? = null

    companion object {
        fun newInstance(path: String, requestKey: String): CreateFolderDialog =
                CreateFolderDialog().apply {
                    arguments = bundleOf(
                            "argument_file_path" to path,
                            "argument_request_key" to requestKey,
                    )
                }
    }

    override fun closeDialog() {
        binding?.tilName?.editText?.hideKeyboard()
        dismiss()
    }

    override fun showNameError(messageRes: Int?) {
        // A null resource clears the error.
        binding?.tilName?.error = messageRes?.let(this::getString)
    }

    override fun sendResult(newPath: String, requestKey: String) {
        sendFragmentResult(requestKey, bundleOf("result_key_path" to newPath))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCreateNewFolderBinding.inflate(LayoutInflater.from(context), null, false)
        // Validates on every keystroke, before OK is pressed.
        binding?.tilName?.editText?.addTextChangedListener(NameTextWatcher(this))
        val dialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.files_create_new_folder)
                .setView(binding?.root)
                .setPositiveButton(R.string.app_ok, null)
                .setNegativeButton(R.string.app_cancel, null)
                .show()
        // Replacing the click listener after show keeps the dialog open when OK is pressed. The
        // presenter can then reject the name, and the dialog closes only through closeDialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            presenter.onOkClicked(binding?.tilName?.editText?.text?.toString().orEmpty())
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
            dismiss()
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
