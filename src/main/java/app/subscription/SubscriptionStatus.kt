/*
 * The three subscription states; NONE means the subscription feature is absent, not that the
 * subscription is inactive.
 */
package app.subscription

enum class SubscriptionStatus { ACTIVE, INACTIVE, NONE }
