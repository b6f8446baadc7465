/*
 * Writes the captured layout's int code, e.g. 1 for GRID, under the shared layout key of mutable
 * preferences.
 */
package layout

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveLayoutTypeAction(private val layoutType: LayoutType) :
    (MutablePreferences) -> Unit {

    override fun invoke(preferences: MutablePreferences) {
        preferences[LayoutPreferences.LAYOUT_TYPE_KEY] = layoutType.value
    }

}
