/*
 * Drives a subscription paywall dialog. It watches three streams and pushes the results to the
 * view: the RU geo flag, the geo tier-one flag combined with the stored feature set, and the
 * subscription status. From these it sets the prices, the layout, the agreement controls and the
 * buttons for the screen that opened it. The RU stream fills isRu and variant, which later choose
 * the price format and the checkout id. A plan tap stores contractId for clickStartPro, which
 * sends 0 if no plan was tapped.
 */
package net.galvivik.helper.subscription

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import analytics.AnalyticsManager
import app.features.DataStoreHolder
import app.features.ReadFeatureSetOrEmpty
import app.subscription.ClickContinueCoroutine
import app.subscription.Subscription
import app.subscription.SubscriptionPricesView
import app.subscription.SubscriptionStatus
import purchase.PurchaseManager
import com.example.savefromNew.R
import datastore.flowPref
import geo.GeoTierOneUseCase
import geo.IsGeoRuUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import altenor.ResourceProvider

class SubscriptionPricesPresenter(
    private val context: Context,
    bundle: Bundle,
    private val analytics: AnalyticsManager,
    private val dataStoreHolder: DataStoreHolder,
    private val isGeoRuUseCase: IsGeoRuUseCase,
    private val geoTierOneUseCase: GeoTierOneUseCase,
    private val resourceProvider: ResourceProvider,
    private val purchaseManager: PurchaseManager,
    private val subscription: Subscription
) : MvpPresenter<SubscriptionPricesView>() {

    /**
     * Each list holds the one-month price first and the six-month price second; RU lists are whole
     * numbers in a separate currency format.
     */
    companion object {
        private val PRICES = listOf(5.99, 3.99)

        private val DISCOUNT_PRICES = listOf(2.99, 1.99)

        private val RU_PRICES = listOf(399, 299)

        private val RU_DISCOUNT_PRICES = listOf(199, 159)
    }

    /**
     * An absent argument becomes an empty string, which matches none of the redirect branches
     * below.
     */
    private val redirectFrom = bundle.getString("argument_redirect_from") ?: ""

    val isDiscountAvailable = bundle.getBoolean("argument_is_discount_available", false)

    /**
     * Checkout id of the six-month plan outside RU; it becomes 9 once RU is seen and is never set
     * back.
     */
    private var variant = 4015986

    private var isRu = false

    /**
     * Receives the geo tier-one flag from the combined stream, not a value from the feature set.
     */
    private var isProFeatureEnabled = false

    /** The chosen plan's checkout id; the dialog preselects the six months plan. */
    var contractId = 0

    /**
     * All three streams are collected in presenterScope, so they stop when the presenter is
     * destroyed.
     */
    override fun onFirstViewAttach() {
        analytics.logEvent("subscription_trial_open", emptyMap())
        isGeoRuUseCase.observeIsRu()
            .onEach {
                // isRu and variant are set before showPrices runs on the same emission, so prices
                // use the current geo.
                isRu = it
                if (it) {
                    variant = 9
                }
            }
            .onEach { showPrices(isDiscountAvailable) }
            .onEach {
                when {
                    it -> {
                        // In RU the checkout button starts disabled until the agreement checkbox
                        // is checked.
                        viewState.setAgreement(context.getString(R.string.paywall_agreement), context.getString(R.string.paywall_agreement_hint), isVisible = true)
                        setButtonBackground(false)
                    }
                    else -> {
                        viewState.setAgreement("", "", isVisible = false)
                    }
                }
            }
            .launchIn(presenterScope)
        // combine emits whenever either stream emits, so addCustomView may run again on each later
        // update.
        geoTierOneUseCase.observe()
            .combine(dataStoreHolder.store.flowPref(ReadFeatureSetOrEmpty).flowOn(Dispatchers.IO)) { isTierOne, featureSet -> featureSet to isTierOne }.onEach { (featureSet, isProFeatureEnabled) ->
                this.isProFeatureEnabled = isProFeatureEnabled
                when {
                    "feature_subscription_prices_a" in featureSet -> viewState.addCustomView(R.layout.container_subscription_prices_a)
                    "feature_subscription_prices_b" in featureSet -> viewState.addCustomView(R.layout.container_subscription_prices_b)
                    else -> viewState.addCustomView(R.layout.container_subscription_prices)
                }
                // This local flag is rewarded-video availability, passed to the view alongside the
                // notice and free-download buttons.
                val isTierOne = resourceProvider.isRewardedVideoAvailable()
                when {
                    redirectFrom == "subscription_upgrade_to_pro_click" || redirectFrom == "subscription_increase_speed_click" -> {
                        viewState.showSignIn()
                        viewState.setContinueWithoutFeatureVisible(true)
                    }
                    // For quality and conversion entry points, tier one shows a watch-ads notice;
                    // otherwise it shows a free button with an ads hint.
                    redirectFrom == "subscription_quality_download_pro_click" && this.isProFeatureEnabled -> {
                        viewState.showNotice(context.getString(R.string.paywall_watch_ads_and_download, context.getString(R.string.quality_download).lowercase()), isTierOne)
                    }
                    redirectFrom == "subscription_quality_download_pro_click" && !this.isProFeatureEnabled -> {
                        viewState.setFreeDownloadButton(context.getString(R.string.paywall_free_download), context.getString(R.string.paywall_or_watch_ads), isTierOne)
                    }
                    redirectFrom == "subscription_try_conversion_click" && this.isProFeatureEnabled -> {
                        viewState.showNotice(context.getString(R.string.paywall_watch_ads_and_download, context.getString(R.string.files_convert_to_mp3).lowercase()), isTierOne)
                    }
                    redirectFrom == "subscription_try_conversion_click" && !this.isProFeatureEnabled -> {
                        viewState.setFreeDownloadButton(context.getString(R.string.paywall_free_convert), context.getString(R.string.paywall_or_watch_ads), isTierOne)
                    }
                }
            }
            .launchIn(presenterScope)
        subscription
            .status
            .onEach {
                // Any status other than NONE shows the subscription section.
                viewState.setSubscriptionVisible(it != SubscriptionStatus.NONE)
            }
            .launchIn(presenterScope)
    }

    override fun onDestroy() {
        analytics.logEvent("subscription_trial_close", emptyMap())
    }

    /**
     * The tapped card gets full alpha (255) and the other card 51, about 20 percent, with the text
     * colors swapped to match.
     */
    fun updatePlanColors(view: View) {
        if (view.id == R.id.cl_one_month) {
            viewState.setPlanBackgrounds(
                oneMonthBgPlanAlpha = 255,
                oneMonthBgPlanTextColor = ContextCompat.getColor(view.context, R.color.background_primary),
                sixMonthsBgPlanAlpha = 51,
                sixMonthsBgPlanTextColor = ContextCompat.getColor(view.context, R.color.text_primary),
            )
        } else {
            viewState.setPlanBackgrounds(
                oneMonthBgPlanAlpha = 51,
                oneMonthBgPlanTextColor = ContextCompat.getColor(view.context, R.color.text_primary),
                sixMonthsBgPlanAlpha = 255,
                sixMonthsBgPlanTextColor = ContextCompat.getColor(view.context, R.color.background_primary),
            )
        }
    }

    /** A plan card was tapped: it is highlighted and becomes the plan of the checkout. */
    fun setApplyButtonBackground(view: View) {
        // Example: tapping the one-month card in RU gives contractId 8, while tapping six months
        // after RU was seen gives 9.
        updatePlanColors(view)
        // One month: 8 (Robokassa) or 4017630; six months: the geo variant.
        contractId = if (view.id == R.id.cl_one_month) (if (isRu) 8 else 4017630) else variant
    }

    fun clickStartPro() {
        analytics.logEvent("subscription_trial_start_click", emptyMap())
        // contractId is still 0 here if no plan card was tapped.
        viewState.openPayment(contractId, redirectFrom, isDiscountAvailable)
        viewState.close()
    }

    fun clickSignIn() {
        viewState.showAgreementDialog()
        viewState.close()
    }

    fun clickContinue() {
        // The coroutine gets the presenter itself and runs in presenterScope, so it is cancelled
        // with the presenter.
        presenterScope.launch { ClickContinueCoroutine(this@SubscriptionPricesPresenter, isDiscountAvailable).run() }
    }

    /** Free download and watching an ad both go back to the screen that asked, through the rewarded-ad results. */
    fun clickFreeDownload() {
        // Listeners are cleared before closing, so no reward callback reaches this closed dialog.
        viewState.clearRewardResultListeners()
        viewState.close()
    }

    fun clickWatchAds() = clickFreeDownload()

    /** In RU the checkout starts only once the agreement is accepted. */
    fun agreementClicked(isChecked: Boolean) = setButtonBackground(isChecked)

    fun robokassaAgreementAccepted() = agreementClicked(true)

    /**
     * The flag is the checkbox state, not the geo. When it is true, the button is enabled with the
     * pro color; when false, it is disabled with the menu color.
     */
    fun setButtonBackground(isRu: Boolean) {
        val color = if (isRu) {
            R.color.background_pro
        } else {
            R.color.background_menu
        }
        viewState.setButtonEnabledAndColors(color, isRu)
    }

    /**
     * Without a discount, the same list is sent twice, so the old and new price arrays are
     * identical.
     */
    private fun showPrices(isPurchaseDiscountAvailable: Boolean) {
        when {
            isRu && isPurchaseDiscountAvailable -> {
                viewState.showPrices(isPurchaseDiscountAvailable, RU_PRICES.formatPrices(), RU_DISCOUNT_PRICES.formatPrices())
            }
            isRu && !isPurchaseDiscountAvailable -> {
                viewState.showPrices(isPurchaseDiscountAvailable, RU_PRICES.formatPrices(), RU_PRICES.formatPrices())
            }
            !isRu && isPurchaseDiscountAvailable -> {
                viewState.showPrices(isPurchaseDiscountAvailable, PRICES.formatPrices(), DISCOUNT_PRICES.formatPrices())
            }
            else -> {
                viewState.showPrices(isPurchaseDiscountAvailable, PRICES.formatPrices(), PRICES.formatPrices())
            }
        }
    }

    private fun <T> List<T>.formatPrices(): Array<String> = map {
        // The format is chosen from the fields isRu and isDiscountAvailable, not from the list.
        // Example: with a discount outside RU, 5.99 and 3.99 are formatted with paywall_price_off.
        val priceResId = when {
            isRu && isDiscountAvailable -> R.string.paywall_price_off_ru
            isRu -> R.string.paywall_price_ru
            isDiscountAvailable -> R.string.paywall_price_off
            else -> R.string.paywall_price
        }

        // Each price is passed as the format argument of the chosen string resource.
        context.getString(priceResId, it)
    }.toTypedArray()
}
