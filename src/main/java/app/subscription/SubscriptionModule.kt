/*
 * Registers a single shared Subscription in Koin, built by SubscriptionFactory.
 */
package app.subscription

import org.koin.dsl.module

val subscriptionModule = module {
    single<Subscription>(definition = SubscriptionFactory)
}
