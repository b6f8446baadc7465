package net.galvivik.helper.subscription.payment

import android.os.Bundle
import app.extensions.activityExtras

// Supplies the activity's extras on demand
class PaymentPresenterExpressionFunction(
    private val local: PaymentActivity,
) : () -> Bundle {
    override fun invoke(): Bundle = local.activityExtras()
}
