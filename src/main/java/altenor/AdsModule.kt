/*
 * Koin module that registers Advertising as the ResourceProvider along with both preference
 * stores, creating a new instance on each request.
 */
package altenor

import org.koin.dsl.module

object AdsModule {

    val adsModule = module {
        factory<ResourceProvider>(definition = AdvertisingFactory)
        factory(definition = SubscriptionPreferencesFactory())
        factory(definition = RewardedPreferencesFactory())
    }
}
