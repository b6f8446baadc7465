/*
 * Persists a feature set to preferences as its string values, then continues into the analytics
 * flow.
 */
package app.features

import datastore.editFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

// Stores the feature set, then sends it to analytics.
suspend fun (Set<Feature>).buildFeatures(dependencies: UseCaseDependencies): Flow<Unit> {
    val features = this
    val saved = dependencies.dataStore.editFlow { preferences ->
        preferences[FeaturePrefs.featuresKey] = features.map { it.value }.toSet()
    }

    // flatMapConcat starts the analytics flow only after saved emits, one run per emission.
    return saved.flatMapConcat { features.sendFeaturesToAnalyticsFlow(dependencies) }
}
