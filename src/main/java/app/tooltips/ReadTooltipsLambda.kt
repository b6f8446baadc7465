/*
 * Returns the comma-joined tooltip string saved under showedTooltipsKey, or an empty string when
 * the key is unset.
 */
package app.tooltips

import androidx.datastore.preferences.core.Preferences
import app.tooltips.TooltipPreferences.Companion.showedTooltipsKey

object ReadTooltipsLambda : Function1<Preferences, String> {
    override fun invoke(prefs: Preferences): String {
        return prefs[showedTooltipsKey].orEmpty()
    }
}
