package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

class FeaturePrefs(val store: DataStore<Preferences>) {

    companion object {
        /**
         * The same key is written by buildFeatures and read by every lookup.
         */
        val featuresKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("features")

        val defaults = emptySet<String>()
    }
}
