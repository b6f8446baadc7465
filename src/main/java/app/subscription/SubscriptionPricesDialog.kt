/*
 * Bottom sheet that shows subscription plans and prices and forwards every tap to a Moxy
 * presenter, which Koin builds from the fragment arguments. The presenter drives the screen back
 * through the SubscriptionPricesView methods implemented here: prices, plan highlight, agreement
 * block, free download and notice texts, and navigation to payment, sign-in and survey screens. On
 * view creation the sheet is expanded, the listeners are wired, and the six-month plan is
 * preselected by setting the presenter's contractId before asking it to highlight that card. The
 * binding exists only once onCreateView has inflated the layout.
 */
package app.subscription

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import app.extensions.fragmentArgs
import app.extensions.setBackgroundTint
import app.fragment.sendEmptyFragmentResult
import app.signin.SignInDialogFragment
import app.survey.SurveyDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogSubscriptionPricesBinding
import net.galvivik.helper.subscription.SubscriptionPricesPresenter
import net.galvivik.helper.subscription.payment.PaymentActivity
import org.koin.android.ext.android.get

class SubscriptionPricesDialog : MvpBottomSheetDialogFragment(),
    SubscriptionPricesView {

    /**
     * The delegate binds to the root returned by onCreateView, so binding may only be touched
     * while the view exists.
     */
    private val binding: DialogSubscriptionPricesBinding by viewBinding(DialogSubscriptionPricesBinding::bind)

    /**
     * Moxy keeps the presenter across recreation; Koin gets the fragment arguments as parameters,
     * so the values stored by newInstance reach it.
     */
    private val presenter by moxyPresenter {
        get<SubscriptionPricesPresenter> { fragmentArgs() }
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    companion object {

        private const val ARG_REDIRECT_FROM = "argument_redirect_from"
        private const val ARG_IS_DISCOUNT_AVAILABLE = "argument_is_discount_available"

        /**
         * Packs the redirect source and discount flag into the arguments; a dialog built with the
         * bare constructor has none to hand to the presenter.
         */
        fun newInstance(redirectFrom: String, isDiscountAvailable: Boolean) =
            SubscriptionPricesDialog().apply {
                arguments = bundleOf(
                    ARG_REDIRECT_FROM to redirectFrom,
                    ARG_IS_DISCOUNT_AVAILABLE to isDiscountAvailable
                )
            }

        /**
         * Recolors only direct TextView children, not nested ones, then sets the card background
         * alpha, which a Drawable takes as 0 (transparent) to 255 (opaque).
         */
        private fun ConstraintLayout.applyTextColorAndAlpha(alpha: Int, textColor: Int) {
            children.forEach { view ->
                if (view is TextView) {
                    view.setTextColor(textColor)
                }
            }

            background.alpha = alpha
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_subscription_prices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the sheet fully expanded instead of peeking, while still letting the user drag it
        // down.
        with(dialog as BottomSheetDialog) {
            behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
            }
        }

        binding.run {
            tvSignIn.setOnClickListener { presenter.clickSignIn() }

            btnStartPro.setOnClickListener {
                presenter.clickStartPro()
            }

            tvContinueWithoutFeature.setOnClickListener { presenter.clickContinue() }

            // Both plan cards share one presenter call and differ only by the view passed in.
            clOneMonth.setOnClickListener { presenter.setApplyButtonBackground(it) }

            clSixMonths.setOnClickListener { presenter.setApplyButtonBackground(it) }

            with(tvAgreement) {
                setOnClickListener { showAgreementDialog() }
            }

            btnFreeDownload.setOnClickListener {
                presenter.clickFreeDownload()
            }
            tvWatchAds.setOnClickListener {
                presenter.clickWatchAds()
            }

            with(cbAgreement) {
                // A CheckBox toggles before its click listener runs, so isChecked here is already
                // the new state.
                setOnClickListener { presenter.agreementClicked(isChecked) }
            }
        }

        // Preselect the six months plan
        presenter.contractId = if (presenter.isDiscountAvailable) 9 else 4017628
        // contractId is set first so the presenter already holds the preselected plan when the
        // six-month card is highlighted.
        presenter.setApplyButtonBackground(binding.clSixMonths)
    }

    override fun showSignIn() {
        with(binding) {
            tvSignIn.isVisible = true
        }
    }

    override fun showNotice(text: String, isBold: Boolean) {
        binding.tvWatchAds.run {
            // Visibility follows isBold, so with false the text is still set but hidden.
            isVisible = isBold
            setText(text)
        }
    }

    override fun setSubscriptionVisible(isVisible: Boolean) {
        binding.groupSubscription.isVisible = isVisible
    }

    override fun setPlanBackgrounds(
        oneMonthBgPlanAlpha: Int,
        oneMonthBgPlanTextColor: Int,
        sixMonthsBgPlanAlpha: Int,
        sixMonthsBgPlanTextColor: Int
    ) {
        // Both cards are styled in one call, so one can be highlighted while the other is dimmed.
        binding.clOneMonth.applyTextColorAndAlpha(oneMonthBgPlanAlpha, oneMonthBgPlanTextColor)
        binding.clSixMonths.applyTextColorAndAlpha(
            sixMonthsBgPlanAlpha,
            sixMonthsBgPlanTextColor
        )
    }

    override fun showPrices(
        isLifted: Boolean,
        oldPrices: Array<String>,
        newPrices: Array<String>
    ) {
        // Index 0 is the one-month plan and index 1 the six-month plan; arrays shorter than two
        // entries throw ArrayIndexOutOfBoundsException.
        val oldPriceFirstPlan = oldPrices[0]
        val newPriceFirstPlan = newPrices[0]

        binding.tvOnePriceOff.run {
            // Old prices appear struck through only when isLifted is true; new prices are written
            // in every case.
            isVisible = isLifted
            text = oldPriceFirstPlan
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        val oldPriceSexPlan = oldPrices[1]
        val newPriceSexPlan = newPrices[1]

        binding.tvSixPriceOff.run {
            isVisible = isLifted
            text = oldPriceSexPlan
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.tvOnePrice.run {
            text = newPriceFirstPlan
        }
        binding.tvSixPrice.run {
            text = newPriceSexPlan
        }

    }

    override fun setAgreement(title: String, hint: String, isVisible: Boolean) {
        // Toggles each direct child rather than clAgreement itself, so the container keeps its own
        // visibility.
        binding.clAgreement.children.forEach { view ->
            view.isVisible = isVisible
        }
        binding.tvAgreement.text = title
        binding.tvAgreementHint.text = hint
    }

    override fun setFreeDownloadButton(
        btnText: String,
        orText: String,
        isVisible: Boolean
    ) {
        binding.run {
            // The "or" text shares the button's visibility, so it never shows alone.
            btnFreeDownload.isVisible = isVisible
            btnFreeDownload.text = btnText
            tvOr.isVisible = isVisible
            tvOr.text = orText
        }
    }

    override fun showRobokassaAgreement(text: String) {
        // Does nothing while the fragment has no context.
        context?.let { context ->
            val dialog = MaterialAlertDialogBuilder(context)
                .setView(R.layout.dialog_robokassa_agreement)
                .setCancelable(false)
                .show()
            // Views are looked up after show() because the custom layout is inflated only once the
            // dialog is displayed; each lookup is null-safe.
            dialog.findViewById<TextView>(R.id.tv_description)?.text = text
            // Only this button reports acceptance; the dialog can't be cancelled, so the other way
            // out is the title tap, which dismisses without accepting.
            dialog.findViewById<TextView>(R.id.btn_got_it)?.setOnClickListener {
                presenter.robokassaAgreementAccepted()
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.tv_title)?.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun addCustomView(layoutResId: Int) {
        // Inflating against flContainer without attaching gives the child the container's layout
        // params; every call appends another view and keeps earlier ones.
        context?.let { context ->
            binding.flContainer.addView(
                LayoutInflater.from(context).inflate(
                    layoutResId,
                    binding.flContainer,
                    false
                )
            )
        }
    }

    override fun setContinueWithoutFeatureVisible(isVisible: Boolean) {
        binding.tvContinueWithoutFeature.isVisible = isVisible
    }

    override fun setButtonEnabledAndColors(textRes: Int, isDone: Boolean) {
        with(binding.btnStartPro) {
            setBackgroundTint(textRes)
            isEnabled = isDone
        }
    }

    override fun openPayment(contractId: Int, redirectFrom: String, isDiscountAvailable: Boolean) {
        startActivity(
            Intent(context, PaymentActivity::class.java)
                .putExtra("extra_redirect_from", redirectFrom)
                .putExtra("extra_contract_id", contractId)
                .putExtra("extra_is_discount_available", isDiscountAvailable)
        )
    }

    override fun showPaymentInfoDialog() {
        // Shown on the parent fragment manager without a tag, so repeated calls can stack copies.
        SurveyDialog().show(parentFragmentManager, null)
    }

    override fun showAgreementDialog() {
        SignInDialogFragment().show(parentFragmentManager, null)
    }

    override fun clearRewardResultListeners() {
        sendEmptyFragmentResult("request_key_quality_show_rewarded")
        sendEmptyFragmentResult("request_key_video_show_rewarded")
    }

    override fun close() {
        dismiss()
    }
}
