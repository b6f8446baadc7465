/*
 * Reads the stored layout code; a missing key becomes 0, so it yields LINEAR, while 1 yields GRID.
 */
package layout

import androidx.datastore.preferences.core.Preferences

internal object ReadLayoutType : (Preferences) -> LayoutType {

    override fun invoke(preferences: Preferences): LayoutType {
        val rawValue = preferences[LayoutPreferences.LAYOUT_TYPE_KEY]
        return LayoutType(rawValue ?: 0)
    }

}
