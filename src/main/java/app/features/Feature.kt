/*
 * Enumerates features; each value is both the remote config key and the stored string.
 */
package app.features

enum class Feature(val value: String) {
    SUBSCRIPTION("feature_subscription"),
    PRICES_A("feature_subscription_prices_a"),
    PRICES_B("feature_subscription_prices_b"),
    TEST("feature_test"),
}
