/*
 * Builds the BluesnapOrderRepository for Koin by asking the scope's Retrofit to create an
 * implementation of that interface.
 */
package app.di

import bluesnap.BluesnapOrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BluesnapOrderRepositoryProvider : Function2<Scope, ParametersHolder, BluesnapOrderRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): BluesnapOrderRepository {
        // The service is built by the shared Retrofit.
        val bluesnapApiService = scope.get<Retrofit>().create(BluesnapOrderRepository::class.java)
        return bluesnapApiService
    }

    companion object {

        /**
         * One shared definition object, passed to single in CoreServiceModule.
         */
        val instance = BluesnapOrderRepositoryProvider()
    }
}
