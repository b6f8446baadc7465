/*
 * Koin factory for the YouTube use case; it needs the SavefromApi single and a DataStore, which
 * this module does not declare, so another loaded module has to provide it.
 */
package app.content.di

import androidx.datastore.core.DataStore
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class YoutubeInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetInfoFromYoutubeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetInfoFromYoutubeUseCase {
        return GetInfoFromYoutubeUseCase(
            scope.get(SavefromApi::class),
            scope.get(DataStore::class)
        )
    }
}
