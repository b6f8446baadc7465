/*
 * Answers feature checks from the preferences DataStore and holds the key that buildFeatures
 * writes and the readers look up.
 */
package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow

class FeaturePrefs(val store: DataStore<Preferences>) {

    /**
     * Passing null forces a read of the DataStore.
     */
    fun hasFeature(feature: Feature): Flow<Boolean> = feature.hasFeatureBuild(null, this)

    companion object {
        val featuresKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("features")

        val defaults = emptyMap<String, Any>()
    }
}
