/*
 * Turns the stored feature set into a sorted list string, or an empty string when the key is
 * missing.
 */
package app.download.path

import androidx.datastore.preferences.core.Preferences
import app.features.FeaturePrefs

class StringPreferenceMapper : (Preferences) -> String {
    
    override fun invoke(preferences: Preferences): String {
        return preferences[FeaturePrefs.featuresKey]?.sorted()?.toString() ?: ""
    }
}
