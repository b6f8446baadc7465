package app.main.presenter

import ads.ResourceProvider
import net.galvivik.helper.main.MainPresenter

class ForegroundListener(
    private val presenter: MainPresenter
) : ResourceProvider.DialogCallback {

    override fun onDialogShown() {
        presenter.isLoading = true
    }

    /**
     * InterstitialCheckAction skips the interstitial while isLoading is set. isAttached marks that
     * it was already shown.
     */
    override fun onDialogDismissed() {
        presenter.isLoading = false
        if (!presenter.isAttached) {
            presenter.updateChecker.showInterstitial()
        }
    }
}
