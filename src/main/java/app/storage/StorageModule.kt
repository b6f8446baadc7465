/*
 * Registers one shared Storage built by StorageDefinition, plus repositories that are created anew
 * for each injection.
 */
package app.storage

import org.koin.core.module.Module
import org.koin.dsl.module

import prefs.MediaPrefsRepository
import prefs.PreferencesRepository

val module: Module = module {
    single<Storage>(definition = StorageDefinition.instance)

    factory { PreferencesRepository(get()) }
    factory { MediaPrefsRepository(get()) }
}
