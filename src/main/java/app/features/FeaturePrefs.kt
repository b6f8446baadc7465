package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetKey
import ra.u_2

class FeaturePrefs(val store: DataStore<Preferences>) {

    companion object {
        /**
         * The same key is written by buildFeatures and read by every lookup.
         */
        val featuresKey: Preferences.Key<Set<String>> = stringSetKey("features")

        val defaults = u_2.a
    }
}
