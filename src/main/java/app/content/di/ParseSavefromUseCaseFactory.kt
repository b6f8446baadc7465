package app.content.di

import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import wh.a_2
import zh.d_2

class ParseSavefromUseCaseFactory : Function2<d_2, a_2, ParseFromSavefromUseCase> {
    override fun invoke(scope: d_2, parameters: a_2): ParseFromSavefromUseCase {
        // The parser depends on an ac.a_2 instance resolved from scope, not on SavefromApi.
        return ParseFromSavefromUseCase(
            scope.a(null, ac.a_2::class, null)
        )
    }
}
