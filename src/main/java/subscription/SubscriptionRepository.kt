/*
 * Holds the Bluesnap order repository and a params pair of ID and email.
 */
package subscription

import bluesnap.BluesnapOrderRepository

class SubscriptionRepository(
    val api: BluesnapOrderRepository
) {
    data class Params(
        val id: String,
        val email: String
    )
}
