/*
 * Hosts the email sign-in dialog and carries out the view calls that the presenter makes. A custom
 * layout is inflated into a Material alert dialog whose OK button sends the typed email to the
 * presenter. The presenter then drives loading, errors, closing and the activation notice through
 * the view methods. Koin supplies the presenter and Moxy keeps it.
 */
package signin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.extensions.hideKeyboard
import app.fragment.sendEmptyFragmentResult
import bindings.DialogSignInWithEmailBinding
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter
import org.koin.android.ext.android.getKoin

class SignInEmailDialog : MvpAppCompatDialogFragment(), SignInEmailView {

    /**
     * Set in onCreateDialog, and it stays null until then, so callers use safe calls.
     */
    var binding: DialogSignInWithEmailBinding? = null

    val presenter by moxyPresenter { getKoin().get<SignInEmailPresenter>() }

    override fun closeDialog() {
        binding?.etEmail?.hideKeyboard()
        dismiss()
    }

    override fun sendActivateResult() {
        // Sends an empty fragment result under this key, so a listener registered for it is
        // notified.
        sendEmptyFragmentResult("request_key_home_activate_subscription")
    }

    override fun showError(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogSignInWithEmailBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_sign_in_with_email, null, false)
        ).apply {
            etEmail.requestFocus()
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.sign_in))
            .setView(binding?.root)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .show().apply {
                // Listeners are set after show() because getButton returns the buttons only once
                // the dialog is shown, and a custom listener keeps OK from dismissing the dialog
                // automatically.
                getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                    presenter.onConfirmClick(binding?.etEmail?.text.toString())
                }
                getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setOnClickListener {
                        this@SignInEmailDialog.dismiss()
                    }
            }
    }

    /**
     * Opens a separate dialog, and does nothing if the fragment has no context.
     */
    override fun showActivated(color: Int, description: String) {
        context?.apply {
            MaterialAlertDialogBuilder(this)
                .setView(R.layout.dialog_subscription_activated)
                .setPositiveButton(R.string.paywall_i_got_it, null)
                .show().apply {
                    val dialog = this
                    findViewById<TextView?>(R.id.tv_description)?.text = description
                    // The button color and dismissal are applied after show(), when the button
                    // exists.
                    getButton(DialogInterface.BUTTON_POSITIVE).apply {
                        setTextColor(color)
                        setOnClickListener { dialog.dismiss() }
                    }
                }
        }
    }

    override fun setLoading(loading: Boolean) {
        binding?.pbLoading?.visibility = if (loading) View.VISIBLE else View.GONE
    }

}
