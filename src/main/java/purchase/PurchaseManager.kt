package purchase

/**
 * The paywall's purchase side. There is no store billing: a purchase goes through the checkout page
 * (PaymentActivity), so this holds nothing and nothing here reports a purchase.
 */
class PurchaseManager
