/*
 * Builds SubscriptionPreferences from one scope dependency whose type is inferred. The second
 * invoke parameter is typed a_2, not ParametersHolder.
 */
package app.di

import org.koin.core.scope.Scope
import subscription.SubscriptionPreferences
import wh.a_2

class StoreGatewayFactory : (Scope, a_2) -> SubscriptionPreferences {

    override fun invoke(scope: Scope, parameters: a_2): SubscriptionPreferences {
        return SubscriptionPreferences(
            scope.get(),
        )
    }
}
