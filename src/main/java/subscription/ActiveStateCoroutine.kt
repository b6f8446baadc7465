/*
 * Forwards invoice params to the holder's infoStore.saveInvoice, whose result becomes the flow
 * that observeSubscriptionInfo concatenates.
 */
package subscription

internal class ActiveStateCoroutine(
    private val holder: SubscriptionUseCases
) {
    suspend operator fun invoke(
        subscriptionInfo: InvoiceParams
    ) = holder
        .infoStore
        .saveInvoice(subscriptionInfo)
}
