/*
 * Flow wrapper that drops SubscriptionStatus.ACTIVE values from upstream by collecting it through
 * a collector that forwards every other value.
 */
package altenor

import app.subscription.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionFilterFlow(
        private val upstream: Flow<SubscriptionStatus>,
) : Flow<SubscriptionStatus> {

    override suspend fun collect(collector: FlowCollector<SubscriptionStatus>) {
        upstream.collect(SubscriptionFilterCollector(collector))
    }

    // Passes on only values that are not SubscriptionStatus.ACTIVE.
    class SubscriptionFilterCollector<T>(
            private val downstream: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The check uses equals, so if upstream emits ACTIVE, another status, then ACTIVE,
            // downstream sees only the middle value.
            if ((value == SubscriptionStatus.ACTIVE).not()) {
                downstream.emit(value)
            }
        }
    }
}
