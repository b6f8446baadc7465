package app.features

import datastore.readFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// A known value wins; otherwise the stored feature set decides.
fun Feature.hasFeatureBuild(
    value: Boolean?,
    prefs: FeaturePrefs,
): Flow<Boolean> =
    if (value != null) {
        // Emits once and completes; the store is not read in this case.
        flowOf(value)
    } else {
        HasFeatureFlow(
            prefs.store.readFlow { it[FeaturePrefs.featuresKey] },
            this,
        )
    }
