/*
 * Declares the update module's Koin bindings. It includes the core module first, so the
 * dependencies of the factories below can be resolved. It then registers factories, so each
 * injection of IntentFeed or the use case gets a new instance.
 */
package update.di

import app.di.SettingsRepositoryFactory
import app.di.coreModule
import app.settings4.GetUpdateUrlAndSaveConfigsUseCase
import intents.IntentFeed
import org.koin.core.module.Module

object UpdateModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.includes(coreModule)
        module.factory<IntentFeed>(definition = UpdateRepositoryFactory)
        // The update URL from remote config, for the main screen.
        module.factory<GetUpdateUrlAndSaveConfigsUseCase>(definition = SettingsRepositoryFactory())
    }
}
