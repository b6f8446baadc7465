package subscription

import app.screen.asChannelFlow

internal class GetSubscriptionInfoCoroutine(
    private val holder: SubscriptionUseCases,
) {
    /**
     * Looks up invoice ids by the stored email and pairs each one with that email.
     */
    suspend operator fun invoke(
        subscriptionInfo: StoredInvoiceParams
    ) = MappedInfoFlow(
        holder
            .dataSource
            .InvoiceIdByEmailFetch(subscriptionInfo.email)
            .asChannelFlow(),
        subscriptionInfo
    )
}
