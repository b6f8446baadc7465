/*
 * Wraps a plain action as a flow step that ignores the status and just runs the action.
 */
package altenor

import app.subscription.SubscriptionStatus

class SubscriptionCheckAction(
        private val action: () -> Unit,
) : suspend (SubscriptionStatus) -> Unit {

    override suspend operator fun invoke(status: SubscriptionStatus) {
        action()
    }
}
