package app.features

import app.screen.produceFlow
import datastore.editFlow
import kotlinx.coroutines.flow.Flow

// Stores the feature set, then sends it to analytics.
suspend fun (Set<Feature>).buildFeatures(dependencies: UseCaseDependencies): Flow<Unit> {
    val features = this
    // Overwrites the whole stored set, so features switched off remotely are dropped.
    val saved = dependencies.dataStore.editFlow { preferences ->
        preferences[FeaturePrefs.featuresKey] = features.map { it.value }.toSet()
    }

    return produceFlow({ features.sendFeaturesToAnalyticsFlow(dependencies) }, saved)
}
