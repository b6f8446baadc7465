package net.galvivik.helper.subscription.payment

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsManager
import com.example.savefromNew.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import app.payment.coroutines.PaymentView
import premium.ProStatusProvider
import usecase.PaymentOrderInfoSource
import usecase.ProActivationRepository
import usecase.SubscriptionRepository

class PaymentPresenter(
    private val context: Context,
    private val analytics: AnalyticsManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val proActivationRepository: ProActivationRepository,
    private val orderInfoSource: PaymentOrderInfoSource,
    private val robokassaOrderInfoUseCase: GetRobokassaOrderInfoUseCase,
    private val proStatusProvider: ProStatusProvider,
    extras: Bundle,
) : MvpPresenter<PaymentView>() {

    private val venueType = extras.getString("extra_redirect_from") ?: ""
    private val contractId = extras.getInt("extra_contract_id", BLUESNAP_BASE_SIX)
    private val isDiscountAvailable = extras.getBoolean("extra_is_discount_available", false)

    private var orderInfo: String = ""

    private var isTrial: Boolean = true

    private var isRobokassa = false

    private var subscriptionPeriod = if (contractId == ROBOKASSA_BASE_ONE || contractId == BLUESNAP_BASE_ONE) {
        "one_month"
    } else {
        "six_months"
    }

    override fun onFirstViewAttach() {
        viewState.setSubmitEnabled(true)
        observeCurrency()
    }

    fun saveSubscriptionInfoAndActivatePro(orderId: String, expires: String) {

        subscriptionRepository.saveInvoice(
            SubscriptionRepository.InvoiceParams(orderId, expires),
        ).flatMapConcat {
            proActivationRepository.saveSubscription(
                ProActivationRepository.ProActivationParams(orderId, expires),
            )
        }.catch {
            analytics.logEvent("subscription_payment_error", emptyMap())
            viewState.showError(context.getString(R.string.subscription_error_activate))
        }.onStart {
            viewState.hideProgress()
            viewState.setSubmitEnabled(true)
        }.onEach {
            analyticsLog(isSuccess = true)
            viewState.setSubmitEnabled(false)
            viewState.showInfoMessage(context.getString(R.string.paywall_successful_pro_version))
        }.launchIn(presenterScope)
    }

    override fun onDestroy() {
        analytics.logEvent("subscription_payment_close", emptyMap())
    }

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
        val isTrialFlow = proStatusProvider.observeIsRu()
        val isRobokassaFlow = orderInfoSource.observeIsRobokassa()
        combine(isRobokassaFlow, isTrialFlow) { robokassa, trial ->
            robokassa to trial
        }.onEach { data ->
            isRobokassa = data.first
            isTrial = data.second
            analyticsLog()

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
                    ROBOKASSA_BASE_ONE
                }

                (contractId == ROBOKASSA_BASE_SIX && !isDiscountAvailable) || (contractId == ROBOKASSA_BASE_SIX && isDiscountAvailable) -> {
                    ROBOKASSA_BASE_SIX
                }

                else -> {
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

            val url = if (isRobokassa) {
                "https://checkout.shop.example/billing/robokassa/checkout?planId=$planId"
            } else {
                "https://cp.bluesnap.com/buynow/checkout?storeId=YOUR_STORE_ID&skinId=YOUR_SKIN_ID&sku$planId=1"
            }
            viewState.showUrl(url)

        }.launchIn(presenterScope)
    }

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
