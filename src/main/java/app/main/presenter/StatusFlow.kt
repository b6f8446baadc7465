/*
 * Drops ACTIVE statuses and passes every other status on, in order. `AdsListener` uses it, so
 * `InterstitialCheckAction` never runs for an active subscription.
 */
package app.main.presenter

import app.subscription.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFlow(
    private val source: Flow<SubscriptionStatus>
) : Flow<SubscriptionStatus> {

    override suspend fun collect(collector: FlowCollector<SubscriptionStatus>) {
        source.collect(StatusCollector(collector))
    }

    private class StatusCollector(
        private val downstream: FlowCollector<SubscriptionStatus>
    ) : FlowCollector<SubscriptionStatus> {

        override suspend fun emit(value: SubscriptionStatus) {
            // For example, NONE, ACTIVE, NONE emits NONE twice.
            if (value != SubscriptionStatus.ACTIVE) {
                downstream.emit(value)
            }
        }
    }
}
