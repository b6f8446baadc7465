/*
 * Holds a BluesnapOrderRepository and declares the types around it: Params pairs an invoice id
 * with an email, Order is a kotlinx-serializable response whose nested Subscription carries a
 * status, and Outcome splits a success status from a failure error.
 */
package net.galvivik.helper.subscription.usecases

import bluesnap.BluesnapOrderRepository
import kotlinx.serialization.Serializable

class GetBluesnapOrderInfoUseCase(
    val repository: BluesnapOrderRepository
) {

    // region Params

    data class Params(
        val invoiceId: String,
        val email: String,
    )

    // endregion

    @Serializable
    data class Order(
        val status: Boolean = false,
        val result: Result,
        val error: String = ""
    ) {
        @Serializable
        data class Result(
            val subscription: Subscription
        )

        /**
         * The empty default lets a payload that lacks status still decode.
         */
        @Serializable
        data class Subscription(
            val status: String = "",
        )
    }

    // region Outcome

    sealed class Outcome {
        data class Success(val status: String = ""): Outcome()
        data class Failure(val error: String = ""): Outcome()
    }

    // endregion
}
