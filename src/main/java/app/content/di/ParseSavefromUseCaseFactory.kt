package app.content.di

import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParseSavefromUseCaseFactory : Function2<Scope, ParametersHolder, ParseFromSavefromUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParseFromSavefromUseCase {
        // The parser depends on an ac.ParametersHolder instance resolved from scope, not on SavefromApi.
        return ParseFromSavefromUseCase(
            scope.get(kotlinx.serialization.json.Json::class)
        )
    }
}
