package altenor

import app.screen.createModule

object AdsModule {

    val adsModule = createModule {
        // Bound to the interface type, so callers request ResourceProvider and each one gets a new
        // Advertising.
        factory<ResourceProvider>(definition = AdvertisingFactory)
        factory(definition = SubscriptionStoreFactory())
        factory(definition = RewardedPreferencesFactory())
    }
}
