/*
 * Moxy view contract for the subscription prices screen. Methods marked AddToEndSingle keep only
 * their latest call in the view state and replay it when a view reattaches, so screen content
 * survives recreation. The unmarked ones fall back to the interface-level OneExecution and run
 * once as one-shot commands: payment, dialogs and closing.
 */
package app.subscription

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SubscriptionPricesView : MvpView {

    @AddToEndSingle
    fun showSignIn()

    @AddToEndSingle
    fun showNotice(text: String, isBold: Boolean)

    @AddToEndSingle
    fun setSubscriptionVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setPlanBackgrounds(
        oneMonthBgPlanAlpha: Int,
        oneMonthBgPlanTextColor: Int,
        sixMonthsBgPlanAlpha: Int,
        sixMonthsBgPlanTextColor: Int,
    )

    @AddToEndSingle
    fun showPrices(isLifted: Boolean, oldPrices: Array<String>, newPrices: Array<String>)

    @AddToEndSingle
    fun setFreeDownloadButton(
        btnText: String,
        orText: String,
        isVisible: Boolean
    )

    @AddToEndSingle
    fun setAgreement(title: String, hint: String, isVisible: Boolean)

    @AddToEndSingle
    fun setContinueWithoutFeatureVisible(isVisible: Boolean)

    @AddToEndSingle
    fun addCustomView(layoutResId: Int)

    @AddToEndSingle
    fun setButtonEnabledAndColors(textRes: Int, isDone: Boolean)

    fun openPayment(contractId: Int, redirectFrom: String, isDiscountAvailable: Boolean)

    fun showAgreementDialog()

    fun showRobokassaAgreement(text: String)

    fun showPaymentInfoDialog()

    /**
     * Explicitly one-shot, so clearing the listeners is never replayed on reattach.
     */
    @OneExecution
    fun clearRewardResultListeners()

    fun close()
}
