/*
 * Registers Koin factory definitions, so each injection builds a fresh object.
 */
package app.features

import org.koin.dsl.module

val module = module {
    factory<FeaturePrefs>(definition = FeaturePrefsFactory())

    factory<DataStoreHolder>(definition = DataStoreHolderFactory())

    factory<UseCaseDependencies>(definition = UseCaseDependenciesFactory())
}
