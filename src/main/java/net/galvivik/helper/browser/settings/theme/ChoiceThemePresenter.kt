/*
 * Runs the theme-choice dialog. It mirrors the stored theme value, 0, 1 or 2, onto the view's
 * checked option and writes the user's pick back to the DataStore off the main thread. It logs the
 * last pick once, when the presenter is destroyed.
 */
package net.galvivik.helper.browser.settings.theme

import analytics.AnalyticsManager
import androidx.datastore.preferences.core.edit
import app.datastore.readInt
import app.settings4.DarkThemeReader
import app.settings4.DarkThemeWriter
import app.settings4.PreferencesHolder
import app.settings4.ThemePreferences
import app.theme.view.ChoiceThemeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

internal class ChoiceThemePresenter(
    private val analytics: AnalyticsManager,
    private val themeStore: ThemePreferences,
    private val themeSource: PreferencesHolder
) : MvpPresenter<ChoiceThemeView>() {

    /**
     * Null until a theme is picked. Only the last pick is kept, and onDestroy logs nothing if no
     * theme was picked.
     */
    private var selectedTheme: Int? = null

    override fun onDestroy() {
        selectedTheme?.let {
            analytics.logEvent(
                "settings_theme_changed",
                mapOf("dark_theme" to when (it) {
                    0 -> "light"
                    1 -> "dark"
                    else -> "system"
                })
            )
        }
    }

    override fun onFirstViewAttach() {
        themeSource.dataStore.readInt(DarkThemeReader)
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach {
                // Values outside 0 to 2 change no check.
                when (it) {
                    0 -> viewState.checkLightTheme()
                    1 -> viewState.checkDarkTheme()
                    2 -> viewState.checkSystemTheme()
                }
            }
            .launchIn(presenterScope)

        analytics.logEvent("settings_theme", emptyMap())
    }

    // The app follows the stored value, so the new theme applies at once.
    fun onThemeSelected(theme: Int) {
        selectedTheme = theme
        // The write runs in presenterScope, so it is cancelled if the presenter is destroyed
        // before the write ends.
        presenterScope.launch(Dispatchers.IO) { themeStore.dataStore.edit { DarkThemeWriter(theme)(it) } }
    }
}
