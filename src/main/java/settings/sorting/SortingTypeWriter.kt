/*
 * A function object that writes a sort type's name under the shared key, the form the reader
 * parses back.
 */
package settings.sorting

import androidx.datastore.preferences.core.MutablePreferences
import settings.sorting.SortingPreferences.Companion.SORTING_KEY
import sortdialog.SortType

class SortingTypeWriter(private val sortingType: SortType) : (MutablePreferences) -> Unit {

    override fun invoke(preferences: MutablePreferences) {
        preferences[SORTING_KEY] = sortingType.name
    }

}
