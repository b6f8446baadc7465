/*
 * Builds a GetBluesnapOrderInfoUseCase by resolving a BluesnapOrderRepository from the Koin scope
 * passed to invoke and handing it to the use case's constructor.
 */
package app.di

import bluesnap.BluesnapOrderRepository
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BluesnapOrderInfoUseCaseFactory : (Scope, ParametersHolder) -> GetBluesnapOrderInfoUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBluesnapOrderInfoUseCase {
        return GetBluesnapOrderInfoUseCase(
            scope.get<BluesnapOrderRepository>()
        )
    }
}
