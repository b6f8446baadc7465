package app.features

import app.screen.createModule

/**
 * Factories, not singletons: every injection builds a new wrapper object.
 */
val module = createModule {
    factory<FeaturePrefs>(definition = FeaturePrefsFactory())

    factory<DataStoreHolder>(definition = DataStoreHolderFactory())

    factory<UseCaseDependencies>(definition = UseCaseDependenciesFactory())
}
