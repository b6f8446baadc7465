/*
 * Builds a GetUpdateUrlAndSaveConfigsUseCase from three dependencies resolved in the Koin scope: a
 * ConfigFlowSource, an IntentFeed and a third whose type comes only from inference.
 */
package app.di

import app.settings4.GetUpdateUrlAndSaveConfigsUseCase
import config.ConfigFlowSource
import intents.IntentFeed
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SettingsRepositoryFactory : (Scope, ParametersHolder) -> GetUpdateUrlAndSaveConfigsUseCase {

    /**
     * Koin raises an error if any of the three types lacks a definition reachable from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUpdateUrlAndSaveConfigsUseCase {
        // The middle argument is untyped and inferred from GetUpdateUrlAndSaveConfigsUseCase's second constructor
        // parameter.
        return GetUpdateUrlAndSaveConfigsUseCase(
            scope.get<ConfigFlowSource>(),
            scope.get(),
            scope.get<IntentFeed>()
        )
    }
}
