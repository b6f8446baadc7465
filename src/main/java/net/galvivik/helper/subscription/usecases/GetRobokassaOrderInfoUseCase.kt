package net.galvivik.helper.subscription.usecases

import bluesnap.BluesnapOrderRepository
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.concurrent.TimeUnit

class GetRobokassaOrderInfoUseCase(
    val repository: BluesnapOrderRepository
) {

    @Serializable
    data class Order(
        val invoice: Invoice = Invoice(),
        val subscription: Subscription? = null,
        val error: Error? = null,
        @SerialName("success") val isSuccessful: Boolean = false,
    )

    @Serializable
    data class Invoice(val amount: Int = 0, val status: String = "")

    /** [createdDate] in milliseconds; the period runs [monthsInPeriod] months from [startDateInDays] (days since 1970). */
    @Serializable
    data class Subscription(val createdDate: Long = 0, val monthsInPeriod: Int = 0, val startDateInDays: Long = 0)

    @Serializable
    data class Error(val message: String = "")

    sealed class OrderInfoResult {
        data class Success(
            val amount: Int,
            val status: String,
            val createdDate: Long,
            val monthsInPeriod: Int,
            val startDateInDays: Long,
        ) : OrderInfoResult() {
            val subscriptionIsActive: Boolean
                get() = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) < startDateInDays + monthsInPeriod * DAYS_IN_MONTH
        }

        data class Failure(val message: String = "") : OrderInfoResult()
    }

    private companion object {
        const val DAYS_IN_MONTH = 31
    }
}
