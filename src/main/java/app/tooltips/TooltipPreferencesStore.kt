/*
 * Wraps the preferences DataStore that SetShowedTooltipsUpdate writes into.
 */
package app.tooltips

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal class TooltipPreferencesStore(val dataStore: DataStore<Preferences>)
