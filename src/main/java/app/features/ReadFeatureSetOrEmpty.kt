/*
 * Reads the stored feature strings, returning an empty set when the key is absent.
 */
package app.features

import androidx.datastore.preferences.core.Preferences

object ReadFeatureSetOrEmpty : (Preferences) -> Set<String> {
    override fun invoke(preferences: Preferences): Set<String> {
        return preferences[FeaturePrefs.featuresKey] ?: emptySet()
    }
}
