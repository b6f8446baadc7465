/*
 * Reads the stored sort name from preferences, falling back to "DATE_DESC" when the sorting key is
 * unset.
 */
package app.files.subscribe

import androidx.datastore.preferences.core.Preferences
import settings.sorting.SortingPreferences

internal object DefaultSortTypeReader : (Preferences) -> String {
    override fun invoke(preferences: Preferences): String = 
        preferences[SortingPreferences.SORTING_KEY] ?: "DATE_DESC"
}
