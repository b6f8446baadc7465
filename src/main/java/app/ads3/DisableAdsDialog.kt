/*
 * Shows a disable-ads dialog whose three buttons only forward clicks to a Koin-provided presenter.
 * The presenter answers through the DisableAdsView methods below, which open the subscription
 * price dialog, open the sign-in dialog or dismiss this one. The layout is inflated in
 * onCreateView and bound lazily, so clicks are wired only once the view exists.
 */
package app.ads3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.signin.SignInDialogFragment
import app.subscription.SubscriptionPricesDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogDisableAdsBinding
import net.galvivik.helper.subscription.disableads.DisableAdsPresenter
import org.koin.android.ext.android.get

class DisableAdsDialog : MvpAppCompatDialogFragment(), DisableAdsView {

    /**
     * Binds to the view inflated in onCreateView, so it must not be read before onViewCreated.
     */
    private val binding: DialogDisableAdsBinding by viewBinding(DialogDisableAdsBinding::bind)

    /**
     * Created through moxyPresenter, so its lifetime follows Moxy's rules rather than this
     * fragment instance.
     */
    val presenter by moxyPresenter { get<DisableAdsPresenter>() }

    override fun getTheme(): Int = R.style.TransparentDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_disable_ads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnDisableAds.setOnClickListener { presenter.onDisableAdsClicked() }
            btnSignIn.setOnClickListener { presenter.onSignInClicked() }
            btnContinueWithAds.setOnClickListener { presenter.onContinueClicked() }
        }
    }

    override fun showPaywall(redirectFrom: String) {
        SubscriptionPricesDialog.newInstance(redirectFrom, false).show(parentFragmentManager, null)
    }

    override fun showSignInDialog() {
        SignInDialogFragment().show(parentFragmentManager, null)
    }

    override fun close() {
        dismiss()
    }

}
