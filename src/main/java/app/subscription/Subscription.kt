/*
 * Exposes the subscription state as a stream of status values.
 */
package app.subscription

import kotlinx.coroutines.flow.Flow

interface Subscription {
    val status: Flow<SubscriptionStatus>
}
