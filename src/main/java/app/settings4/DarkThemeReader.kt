/*
 * Reads the stored dark-theme int from preferences, returning 0 when no value is stored.
 */
package app.settings4

import androidx.datastore.preferences.core.Preferences

object DarkThemeReader : Function1<Preferences, Int> {

    override fun invoke(preferences: Preferences): Int =
        preferences[ThemePreferences.darkThemeKey] ?: 0

}
