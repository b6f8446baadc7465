/*
 * Builds SubscriptionImpl for Koin by resolving both constructor arguments by type from the scope;
 * the passed parameters are not used.
 */
package app.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionFactory : Function2<Scope, ParametersHolder, SubscriptionImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionImpl {
        return SubscriptionImpl(scope.get(), scope.get())
    }
}
