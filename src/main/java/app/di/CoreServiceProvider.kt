package app.di

import bluesnap.BluesnapOrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class CoreServiceProvider : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The backend's Retrofit builds the order-status and geo service.
        val bluesnapApiService = scope.get<Retrofit>().create(BluesnapOrderRepository::class.java)
        return bluesnapApiService
    }

    companion object {

        val instance = CoreServiceProvider()
    }
}
