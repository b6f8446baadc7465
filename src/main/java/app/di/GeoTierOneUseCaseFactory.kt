/*
 * Koin definition that builds a GeoTierOneUseCase from one argument resolved by type from the
 * scope; p2 is unused.
 */
package app.di

import geo.GeoTierOneUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GeoTierOneUseCaseFactory : Function2<Scope, ParametersHolder, GeoTierOneUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GeoTierOneUseCase {
        return GeoTierOneUseCase(
            p1.get()
        )
    }
}
