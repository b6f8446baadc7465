package app.content.di

import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import wh.a_2
import zh.d_2

class InstagramInfoUseCaseFactory : Function2<d_2, a_2, GetInfoFromInstagramUseCase> {
    override fun invoke(scope: d_2, parameters: a_2): GetInfoFromInstagramUseCase {
        // Needs only SavefromApi from scope. The parameters argument is unused.
        return GetInfoFromInstagramUseCase(
            scope.a(null, SavefromApi::class, null)
        )
    }
}
