/*
 * When invoked on mutable preferences, writes the int given at construction under the shared
 * dark-theme key.
 */
package app.settings4

import androidx.datastore.preferences.core.MutablePreferences

class DarkThemeWriter(private val isDark: Int) : Function1<MutablePreferences, Unit> {

    override fun invoke(preferences: MutablePreferences) {
        preferences[ThemePreferences.darkThemeKey] = isDark
    }
}
