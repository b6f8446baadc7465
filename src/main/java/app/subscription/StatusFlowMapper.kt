/*
 * Turns a flow of stored status strings into ACTIVE or INACTIVE, emitting one mapped value for
 * each incoming string.
 */
package app.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class StatusFlowMapper : Function1<Flow<String>, Flow<SubscriptionStatus>> {

    override fun invoke(statuses: Flow<String>): Flow<SubscriptionStatus> {
        // A stored "A" or "true" means an active subscription
        return statuses.map { status ->
            val result = if (status == "A" || status == "true") SubscriptionStatus.ACTIVE
            else SubscriptionStatus.INACTIVE
            result
        }
    }
}
