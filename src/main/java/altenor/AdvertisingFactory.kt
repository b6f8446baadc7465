/*
 * Koin definition that builds Advertising, resolving its four dependencies from the scope by type
 * and ignoring the definition parameters.
 */
package altenor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdvertisingFactory : Function2<Scope, ParametersHolder, Advertising> {

    override fun invoke(p1: Scope, p2: ParametersHolder) = Advertising(
            subscriptionStore = p1.get(),
            preferences = p1.get(),
            scopeProvider = p1.get(),
            statusProvider = p1.get()
    )
}
