package app.di

import app.settings4.UpdateUrlUseCase
import config.ConfigFlowSource
import intents.IntentFeed
import org.koin.core.scope.Scope
import wh.a_2

class SettingsRepositoryFactory : (Scope, a_2) -> UpdateUrlUseCase {

    override fun invoke(scope: Scope, parameters: a_2): UpdateUrlUseCase {
        // The middle argument is untyped and inferred from UpdateUrlUseCase's second constructor
        // parameter.
        return UpdateUrlUseCase(
            scope.get<ConfigFlowSource>(),
            scope.get(),
            scope.get<IntentFeed>()
        )
    }
}
