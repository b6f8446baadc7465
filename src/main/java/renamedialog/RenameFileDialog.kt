/*
 * Shows a Material alert dialog with one text field for a new file name. A Moxy presenter, built
 * through Koin from the fragment's arguments, drives it. RenameTextWatcher checks each edit, and
 * the OK and Cancel buttons get their own click listeners. The presenter answers through the
 * RenameView callbacks, which fill the field, show or clear an error, post the name and position
 * under a request key, and close the dialog. The binding exists only from onCreateDialog until
 * onDestroy, so every view access goes through null-safe calls.
 */
package renamedialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.extensions.hideKeyboard
import app.fragment.sendFragmentResult
import bindings.RenameDialogBinding
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.dialogs.rename.RenameFilePresenter
import org.koin.android.ext.android.get
import ui.listeners.ConfirmClickListener

class RenameFileDialog : MvpAppCompatDialogFragment(), RenameView {

    private var binding: RenameDialogBinding? = null

    /**
     * Internal so RenameTextWatcher can reach the presenter and its viewState. ViewStateFactory
     * supplies the Koin parameters when the presenter is first created.
     */
    internal val presenter: RenameFilePresenter by moxyPresenter {
        get<RenameFilePresenter>(parameters = ViewStateFactory(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog builder attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null, false)
        // The binding is built by hand, so a layout without til_name fails here with the resource
        // name in the message.
        val tilName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_name)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.til_name)
            )
        binding = RenameDialogBinding(view as FrameLayout, tilName)
        tilName.editText?.addTextChangedListener(RenameTextWatcher(this))
        // Both buttons are given null listeners and then replaced after show(). getButton only
        // returns buttons once the dialog is shown, and the replacement listeners stop a click
        // from dismissing the dialog automatically.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rename_title)
            .setView(binding?.root)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .show()
            .apply {
                getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setOnClickListener(ConfirmClickListener(this@RenameFileDialog))
                getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setOnClickListener(DismissClickListener(this@RenameFileDialog))
            }
    }


    /**
     * Drops the binding so the view is not held past the fragment's life.
     */
    override fun onDestroy() = super.onDestroy().also { binding = null }

    /**
     * The new name and the list position go back together, so the receiver knows which item to
     * rename.
     */
    override fun sendResult(position: Int, name: String, requestKey: String) {
        sendFragmentResult(
            requestKey, bundleOf(
                RESULT_KEY_RENAME to name,
                ARGUMENT_POSITION to position
            )
        )
    }


    /**
     * The keyboard is hidden first, while the field still exists.
     */
    override fun closeDialog() {
        binding?.tilName?.editText?.hideKeyboard()
        dismiss()
    }

    /**
     * Gives an empty string when the binding or the text is absent.
     */
    fun enteredName() = binding?.tilName?.editText?.text?.toString().orEmpty()

    override fun setNameText(name: String) {
        binding?.tilName?.editText?.setText(name)
    }

    override fun showNameError(@StringRes messageId: Int?) {
        // A null id clears the error on the field.
        binding?.tilName?.error = messageId?.let { getString(it) }
    }

    companion object {
        const val RESULT_KEY_RENAME = "result_key_rename"
        const val ARGUMENT_POSITION = "argument_position"
    }
}
