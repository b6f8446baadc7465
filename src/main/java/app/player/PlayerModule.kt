/*
 * Koin module for the player feature. The private definition object declares one single and eight
 * factories. Each injection of a factory type builds a new object, while the single is created
 * once and shared.
 */
package app.player

import org.koin.core.module.Module
import org.koin.dsl.module

internal object PlayerModule {
    val playerModule = module(moduleDeclaration = PlayerModuleDefinition)

    private object PlayerModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // PlayerSingleFactory is passed as an object rather than constructed, and because it
            // is registered as single, Koin reuses its product for every lookup.
            module.single(definition = PlayerSingleFactory)
            module.factory(definition = PresenterFactory())
            module.factory(definition = DataStoreFactory())
            module.factory(definition = PlayerMenuPresenterFactory())
            module.factory(definition = InfoModelFactory())

            // PlayListPresenter
            module.factory(definition = PlayListPresenterFactory())

            // BackgroundListeningFlowProvider
            module.factory(definition = MediaStoreFactory())

            // BackgroundListeningSettings
            module.factory(definition = SpeedStoreFactory())

            // PlayerSpeedPresenter
            module.factory(definition = PlayerSpeedPresenterFactory())
        }
    }
}
