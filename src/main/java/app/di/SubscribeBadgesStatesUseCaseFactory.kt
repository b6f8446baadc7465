package app.di

import app.settings4.SubscribeBadgesStatesUseCase
import net.galvivik.helper.base.database.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a SubscribeBadgesStatesUseCase around the Database definition, which is named explicitly by type
 * argument.
 */
class SubscribeBadgesStatesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SubscribeBadgesStatesUseCase(scope.get<Database>())
    }
}
