/*
 * Reads the stored tooltip string from preferences. A missing entry becomes an empty string, so
 * the result is never null.
 */
package app.tooltips

import androidx.datastore.preferences.core.Preferences
import app.tooltips.TooltipPreferences.Companion.showedTooltipsKey

object ReadShowedTooltipsLambda : Function1<Preferences, String> {
    override fun invoke(prefs: Preferences): String {
        return prefs[showedTooltipsKey].orEmpty()
    }
}
