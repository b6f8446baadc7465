package subscription

/**
 * Groups the three data sources that the subscription steps share.
 */
class SubscriptionUseCases(
    val requestSource: InvoiceStore,
    val dataSource: FirestoreDataSource,
    val infoStore: InvoiceStorage
)
