package app.di

import geo.IsGeoRuUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesStoreFactory : Function2<Scope, ParametersHolder, IsGeoRuUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IsGeoRuUseCase {
        // Builds an IsGeoRuUseCase whose single dependency is resolved from the scope by type.
        return IsGeoRuUseCase(
            p1.get()
        )
    }
}
