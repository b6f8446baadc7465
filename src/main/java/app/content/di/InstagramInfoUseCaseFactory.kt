/*
 * Koin factory for the Instagram use case; it resolves the SavefromApi single from the current
 * scope and ignores the parameters.
 */
package app.content.di

import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstagramInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetInfoFromInstagramUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetInfoFromInstagramUseCase {
        return GetInfoFromInstagramUseCase(
            scope.get(SavefromApi::class)
        )
    }
}
