package app.content.di

import androidx.datastore.core.DataStore
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import wh.a_2
import zh.d_2

class YoutubeInfoUseCaseFactory : Function2<d_2, a_2, GetInfoFromYoutubeUseCase> {
    override fun invoke(scope: d_2, parameters: a_2): GetInfoFromYoutubeUseCase {
        // Both dependencies are resolved from scope, so SavefromApi and a DataStore must be
        // registered before this runs.
        return GetInfoFromYoutubeUseCase(
            scope.a(null, SavefromApi::class, null),
            scope.a(null, DataStore::class, null)
        )
    }
}
