package net.galvivik.helper.subscription.payment

import android.os.Bundle

// Supplies the activity's extras on demand
class PaymentPresenterExpressionFunction(
    private val local: PaymentActivity,
) : () -> Bundle {
    override fun invoke(): Bundle = local.intent.extras ?: Bundle.EMPTY
}
