/*
 * Creates a SubscribeDownloadsUseCase backed by the Database resolved from the Koin scope,
 * building a new instance on every invoke.
 */
package app.di

import app.files.subscribe.SubscribeDownloadsUseCase
import net.galvivik.helper.base.database.Database
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SubscribeDownloadsUseCaseFactory : (Scope, ParametersHolder) -> SubscribeDownloadsUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeDownloadsUseCase {
        return SubscribeDownloadsUseCase(
            scope.get<Database>()
        )
    }
}
