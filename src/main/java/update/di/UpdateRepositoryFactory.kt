/*
 * Koin factory that builds UpdateRepositoryImpl. It resolves the context, the JSON parser and
 * FetchConfig from the scope, and ignores the passed parameters.
 */
package update.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateRepositoryFactory : (Scope, ParametersHolder) -> UpdateRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateRepositoryImpl {
        return UpdateRepositoryImpl(
            context = scope.get(),
            apiService = scope.get(),
            versionInfo = scope.get()
        )
    }
}
