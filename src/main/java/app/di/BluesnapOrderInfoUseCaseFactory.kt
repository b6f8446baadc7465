package app.di

import billing.BluesnapOrderRepository
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import org.koin.core.scope.Scope
import wh.a_2

class BluesnapOrderInfoUseCaseFactory : (Scope, a_2) -> GetBluesnapOrderInfoUseCase {

    /**
     * Each invoke builds a new use case around the repository the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetBluesnapOrderInfoUseCase {
        return GetBluesnapOrderInfoUseCase(
            scope.get<BluesnapOrderRepository>()
        )
    }
}
