/*
 * Holds a Preferences DataStore and the int key that ReadLayoutType and SaveLayoutTypeAction both
 * use for the layout code.
 */
package layout

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

class LayoutPreferences(val dataStore: DataStore<Preferences>) {

    companion object {

        internal val LAYOUT_TYPE_KEY = intPreferencesKey("layout_type")

    }

}
