package app.quality

import android.os.Bundle
import moxy.MvpView

/**
 * The quality picker's view: ActionsViewState records each call for QualityFragment.
 */
interface ActionsView : MvpView {
    fun setVariants(variants: List<*>)
    fun evaluateSignatureFunction(script: String)
    fun showWiFiTipsDialog()
    fun showRewardedAndSubscriptionDialog(text: String)
    fun setFragmentResultListener(resultKeys: Set<String>, listener: (String, Bundle) -> Unit)
    fun exit()
}
