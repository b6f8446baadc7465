/*
 * Adds one tooltip name to the given set and stores the result as one comma-joined string. A name
 * already in the set is not written twice.
 */
package app.tooltips

import app.datastore.updatePreferences
import app.tooltips.TooltipPreferences.Companion.showedTooltipsKey

internal class SetShowedTooltipsUpdate(private val store: TooltipPreferencesStore, private val tooltip: String) {

    suspend operator fun invoke(tooltips: Set<String>) = store.dataStore.updatePreferences {
        val newTooltips = tooltips + tooltip
        it[showedTooltipsKey] = newTooltips.joinToString(separator = ",")
    }
}
