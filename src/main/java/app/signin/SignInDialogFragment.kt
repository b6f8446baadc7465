/*
 * Bottom sheet that hosts sign-in. Its buttons forward clicks to the presenter, and the presenter
 * drives the sheet back through the view methods. The Google sign-in intent goes out through an
 * activity result launcher, and its result returns to the presenter. Loading, errors, the email
 * dialog, the success dialog and the fragment result for the home screen are all shown or sent
 * from here. The sheet cannot be cancelled by back press or an outside tap.
 */
package app.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.fragment.sendEmptyFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogSignInBinding
import net.galvivik.helper.subscription.auth.google.SignInPresenter
import org.koin.android.ext.android.get
import signin.SignInEmailDialog
import com.example.savefromNew.R

class SignInDialogFragment : MvpBottomSheetDialogFragment(), SignInView {

    private val binding: DialogSignInBinding by viewBinding(DialogSignInBinding::bind)

    /**
     * The presenter is resolved from Koin through get() and kept by Moxy, so it outlives
     * recreation of the view.
     */
    val presenter: SignInPresenter by moxyPresenter { get() }

    /**
     * This is registered as a field initializer because activity result launchers must be
     * registered before the fragment starts. The returned data, which may be null, goes to the
     * presenter.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onActivityResult(result.data)
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun showSubscriptionSheet() {
        SignInEmailDialog().show(parentFragmentManager, null)
    }

    override fun launchSignInIntent(signInIntent: Intent) {
        signInLauncher.launch(signInIntent)
    }

    override fun showError(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun setLoading(loading: Boolean) {
        with(binding) {
            vLoadingBg.isVisible = loading
            pbLoading.isVisible = loading
        }
    }

    override fun close() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_sign_in, container, false)
        // Blocks dismissal by back press or an outside tap.
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSignIn.setOnClickListener { presenter.onActivatePurchaseInGoogleClicked() }
        binding.btnSignInWithEmail.setOnClickListener { presenter.onActivateWithEmailOrExistGoogleAccountClicked() }
        binding.btnCancel.setOnClickListener { presenter.onCancelClicked() }
    }

    override fun showSubscriptionActivated(textColor: Int, description: String) {
        // Returns quietly if the fragment is detached, because the dialog needs a context.
        val context = context ?: return
        MaterialAlertDialogBuilder(context)
            .setView(R.layout.dialog_subscription_activated)
            .setPositiveButton(R.string.paywall_i_got_it, null)
            .show()
            .also { alert ->
                alert.findViewById<TextView>(R.id.tv_description)?.setText(description)
                // This is styled after show(), because the positive button exists only once the
                // dialog is shown. Its click listener then dismisses the alert explicitly.
                alert.getButton(AlertDialog.BUTTON_POSITIVE).also { button ->
                    button.setTextColor(textColor)
                    button.setOnClickListener {
                        alert.dismiss()
                    }
                }
            }
    }

    override fun notifyHomeSubscriptionActivated() {
        sendEmptyFragmentResult("request_key_home_activate_subscription")
    }

}
