/*
 * Reads the yt_downloading flag from Preferences, returning false when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences

class DownloadingFlagReader : (Preferences) -> Boolean {

	override fun invoke(p: Preferences): Boolean = p[PreferenceStore.downloadingKey] ?: false
	companion object {
		val instance = DownloadingFlagReader()
	}
}
