/*
 * Reads the stored sort name, using "DATE_DESC" when unset, with the same key and fallback as
 * DefaultSortTypeReader.
 */
package app.files.subscribe

import androidx.datastore.preferences.core.Preferences
import settings.sorting.SortingPreferences

internal object SortTypeValueReader : (Preferences) -> String {
    override fun invoke(preferences: Preferences): String = preferences[SortingPreferences.SORTING_KEY] ?: "DATE_DESC"
}
