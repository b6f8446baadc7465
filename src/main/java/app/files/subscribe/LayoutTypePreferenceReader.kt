/*
 * Reads the stored layout number from preferences, giving 0 when the layout key is unset.
 */
package app.files.subscribe

import androidx.datastore.preferences.core.Preferences
import layout.LayoutPreferences

internal object LayoutTypePreferenceReader : (Preferences) -> Int {
    override fun invoke(preferences: Preferences): Int = preferences[LayoutPreferences.LAYOUT_TYPE_KEY] ?: 0
}
