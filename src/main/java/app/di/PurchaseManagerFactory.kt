/*
 * Koin definition that builds a PurchaseManager with no dependencies; it reads nothing from the
 * scope or p2.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import purchase.PurchaseManager

class PurchaseManagerFactory : Function2<Scope, ParametersHolder, PurchaseManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseManager {
        // Builds a new PurchaseManager per call.
        return PurchaseManager()
    }
}
