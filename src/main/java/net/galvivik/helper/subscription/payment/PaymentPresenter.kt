/*
 * Drives a payment screen by picking a checkout plan and page for the user's region and trial
 * state, then confirming a finished order. On first attach it combines the region and
 * trial-availability flows, and each distinct pair of values logs an open event and shows a new
 * checkout address. After checkout, saveSubscriptionAndActivatePro chains invoice save, one status
 * lookup and parameter save, then reports success or failure to the view. The region and trial
 * flags are written by the combine pipeline and read later by the purchase analytics, so the
 * success event reports the last pair seen.
 */
package net.galvivik.helper.subscription.payment

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsManager
import com.example.savefromNew.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import app.payment.coroutines.PaymentView
import geo.IsGeoRuUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import subscription.InvoiceStorage
import subscription.StatusPreferencesHolder
import subscription.SubscriptionParamsStore
import subscription.SubscriptionStatusUseCase

/**
 * Extras are read once here, so changing them after construction has no effect on plan choice or
 * analytics.
 */
class PaymentPresenter(
    internal val context: Context,
    private val analytics: AnalyticsManager,
    private val subscriptionRepository: InvoiceStorage,
    private val proActivationRepository: SubscriptionStatusUseCase,
    private val orderInfoSource: IsGeoRuUseCase,
    val getRobokassaOrderInfoUseCase: GetRobokassaOrderInfoUseCase,
    private val proStatusProvider: StatusPreferencesHolder,
    private val paramsStore: SubscriptionParamsStore,
    extras: Bundle,
) : MvpPresenter<PaymentView>() {

    /**
     * Missing redirect source becomes an empty string in every analytics event.
     */
    private val venueType = extras.getString("extra_redirect_from") ?: ""
    /**
     * When no contract id is passed, BLUESNAP_BASE_SIX is used, which no explicit branch of the
     * plan table matches, so the fallback branch decides the plan.
     */
    private val contractId = extras.getInt("extra_contract_id", BLUESNAP_BASE_SIX)
    private val isDiscountAvailable = extras.getBoolean("extra_is_discount_available", false)

    /** The Robokassa checkout page's address, whose parameters identify the order. */
    var paymentParams: String = ""

    /**
     * Starts true and is replaced when the trial flow first emits through combine.
     */
    private var isTrial: Boolean = true

    /**
     * Set from the region flow; analytics reports its negation as is_bluesnap.
     */
    private var isRobokassa = false

    /**
     * Fixed from the contract id alone, so the default contract id reports six_months even when
     * the fallback picks a one-month Robokassa plan.
     */
    private var subscriptionPeriod = if (contractId == ROBOKASSA_BASE_ONE || contractId == BLUESNAP_BASE_ONE) {
        "one_month"
    } else {
        "six_months"
    }

    /**
     * Submit is enabled before any checkout page is shown.
     */
    override fun onFirstViewAttach() {
        viewState.setSubmitEnabled(true)
        observeCurrency()
    }

    /** Pro is activated only when the order-status service reports the saved invoice active. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun saveSubscriptionAndActivatePro(invoiceId: String, email: String) {

        // Each step runs only after the previous flow emits, keeping save, lookup and parameter
        // storage in order.
        subscriptionRepository.saveInvoice(
            InvoiceStorage.InvoiceParams(invoiceId, email),
        ).flatMapConcat {
            // take(1) stops after the first status, so later status changes for this invoice are
            // ignored.
            proActivationRepository.observeStatus(
                SubscriptionStatusUseCase.StatusParams(invoiceId, email),
            ).take(1)
        }.flatMapConcat { status -> paramsStore.saveParams(status).map { status } }.catch {
            // Failures in the save, the lookup or the parameter save end here with an error event
            // and message, and onEach then receives nothing.
            analytics.logEvent("subscription_payment_error", emptyMap())
            viewState.showError(context.getString(R.string.subscription_error_activate))
        }.onStart {
            // Runs as collection starts, before the invoice is saved.
            viewState.hideProgress()
            viewState.setSubmitEnabled(true)
        }.onEach { status ->
            if (status != "A" && status != "true") {
                // Any status other than "A" or "true" counts as a failed payment and pro is not
                // confirmed.
                viewState.showError(context.getString(R.string.subscription_payment_fail))
                return@onEach
            }
            // Submit is then disabled so a confirmed purchase cannot be resubmitted.
            analyticsLog(isSuccess = true)
            viewState.setSubmitEnabled(false)
            viewState.showInfoMessage(context.getString(R.string.paywall_successful_pro_version))
        }.launchIn(presenterScope)
    }

    /**
     * Logs a close event each time the presenter is destroyed.
     */
    override fun onDestroy() {
        analytics.logEvent("subscription_payment_close", emptyMap())
    }

    /**
     * The success event adds is_trial; the open event omits it.
     */
    private fun analyticsLog(isSuccess: Boolean = false) {
        if (isSuccess) {
            analytics.logEvent(
                "subscription_buy",
                mapOf(
                    "is_trial" to isTrial,
                    "redirect_from" to venueType,
                    "selected_period" to subscriptionPeriod,
                    "is_bluesnap" to !isRobokassa,
                ),
            )
        } else {
            analytics.logEvent(
                "subscription_payment_open",
                mapOf(
                    "redirect_from" to venueType,
                    "selected_period" to subscriptionPeriod,
                    "is_bluesnap" to !isRobokassa,
                ),
            )
        }
    }

    private fun observeCurrency() {
        val isTrialFlow = proStatusProvider.observeTrialAvailable()
        val isRobokassaFlow = orderInfoSource.observeIsRu()
        // combine emits only after both flows have emitted once, and distinctUntilChanged drops
        // repeated pairs so the page is not reloaded for the same values.
        combine(isRobokassaFlow, isTrialFlow) { robokassa, trial ->
            robokassa to trial
        }.distinctUntilChanged().onEach { data ->
            isRobokassa = data.first
            isTrial = data.second
            analyticsLog()

            // For example, contract BLUESNAP_BASE_ONE with trial unavailable and no discount gives
            // BLUESNAP_PRO_ONE_MOTHS.
            val planId = when {
                isTrial && contractId == BLUESNAP_BASE_ONE && !isDiscountAvailable -> {
                    BLUESNAP_BASE_ONE
                }

                !isTrial && contractId == BLUESNAP_BASE_ONE && !isDiscountAvailable -> {
                    BLUESNAP_PRO_ONE_MOTHS
                }

                isTrial && contractId == BLUESNAP_BASE_SIX_SECOND && !isDiscountAvailable -> {
                    BLUESNAP_BASE_SIX_SECOND
                }

                !isTrial && contractId == BLUESNAP_BASE_SIX_SECOND && !isDiscountAvailable -> {
                    BLUESNAP_PRO_SIX_SECOND
                }

                // Discount
                isTrial && contractId == BLUESNAP_BASE_ONE && isDiscountAvailable -> {
                    BLUESNAP_PRO_DISCOUNT_FIRST
                }

                !isTrial && contractId == BLUESNAP_BASE_ONE && isDiscountAvailable -> {
                    BLUESNAP_PRO_DISCOUNT_FIRST_TRIAL
                }

                isTrial && contractId == BLUESNAP_BASE_SIX_SECOND && isDiscountAvailable -> {
                    BLUESNAP_PRO_DISCOUNT_SECOND
                }

                !isTrial && contractId == BLUESNAP_BASE_SIX_SECOND && isDiscountAvailable -> {
                    BLUESNAP_PRO_DISCOUNT_SECOND_TRIAL
                }

                (contractId == ROBOKASSA_BASE_ONE && !isDiscountAvailable) || (contractId == ROBOKASSA_BASE_ONE && isDiscountAvailable) -> {
                    // Robokassa contract ids keep their own value whatever the trial or discount
                    // state.
                    ROBOKASSA_BASE_ONE
                }

                (contractId == ROBOKASSA_BASE_SIX && !isDiscountAvailable) || (contractId == ROBOKASSA_BASE_SIX && isDiscountAvailable) -> {
                    ROBOKASSA_BASE_SIX
                }

                else -> {
                    // Reached for unlisted contract ids: Robokassa regions get ROBOKASSA_BASE_ONE,
                    // others get BLUESNAP_BASE_SIX with trial or BLUESNAP_PRO_SIX_MONTHS without.
                    when {
                        isRobokassa -> ROBOKASSA_BASE_ONE

                        else -> {
                            if (isTrial) {
                                BLUESNAP_BASE_SIX
                            } else {
                                BLUESNAP_PRO_SIX_MONTHS
                            }
                        }
                    }
                }
            }

            // The region flag alone picks the provider, so a BlueSnap plan id can be sent to
            // Robokassa when the contract id is BlueSnap.
            val url = if (isRobokassa) {
                "https://checkout.shop.example/billing/robokassa/checkout?planId=$planId"
            } else {
                "https://cp.bluesnap.com/buynow/checkout?storeId=YOUR_STORE_ID&skinId=YOUR_SKIN_ID&sku$planId=1"
            }
            // Called once for each distinct region and trial pair.
            viewState.showUrl(url)

        }.launchIn(presenterScope)
    }

    /**
     * Ids serve both as contract ids read from extras and as plan ids placed in checkout
     * addresses.
     */
    private companion object {
        const val BLUESNAP_BASE_SIX = 4015986
        const val ROBOKASSA_BASE_SIX = 9
        const val ROBOKASSA_BASE_ONE = 8
        const val BLUESNAP_BASE_ONE = 4017630
        const val BLUESNAP_BASE_SIX_SECOND = 4017628

        const val BLUESNAP_PRO_SIX_MONTHS = 4016890
        const val BLUESNAP_PRO_ONE_MOTHS = 4017670
        const val BLUESNAP_PRO_SIX_SECOND = 4017626

        const val BLUESNAP_PRO_DISCOUNT_FIRST = 4019052
        const val BLUESNAP_PRO_DISCOUNT_FIRST_TRIAL = 4019054

        const val BLUESNAP_PRO_DISCOUNT_SECOND = 4019056
        const val BLUESNAP_PRO_DISCOUNT_SECOND_TRIAL = 4019108
    }
}
