package update.di

import di.dependencyModule
import intents.IntentFeed
import org.koin.core.module.Module

object UpdateModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Brings in the definitions the factory resolves from scope.
        module.includes(dependencyModule)
        // A new instance is created on every request.
        module.factory<IntentFeed>(definition = UpdateRepositoryFactory)
    }
}
