package app.content.di

import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SavefromApiProvider : Function2<Scope, ParametersHolder, SavefromApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavefromApi {
        // Builds the API implementation from the Retrofit instance resolved from scope. The parameters
        // argument is ignored.
        val retrofit: Retrofit = scope.get(Retrofit::class)
        return retrofit.create(SavefromApi::class.java)
    }
}
