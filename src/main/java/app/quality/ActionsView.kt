package app.quality

import android.os.Bundle
import moxy.MvpView

/** The quality picker's screen, as QualityPresenter drives it through ActionsViewState. */
interface ActionsView : MvpView {
    fun showWiFiTipsDialog()
    fun showRewardedAndSubscriptionDialog(text: String)
    fun setFragmentResultListener(resultKeys: Set<String>, listener: (String, Bundle) -> Unit)
    fun exit()
    fun setVariants(variants: List<*>)
    fun evaluateSignatureFunction(script: String)
}
