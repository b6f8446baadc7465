package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import datastore.dataFlow
import kotlinx.coroutines.flow.Flow

/**
 * The chosen download folder; empty until one is chosen, and Storage then falls back to its own.
 */
class MediaPrefsRepository(private val dataStore: DataStore<Preferences>) {

    fun downloadPath(): Flow<String> = dataFlow(dataStore) { it[downloadPathKey].orEmpty() }

    suspend fun saveDownloadPath(path: String) {
        dataStore.edit { it[downloadPathKey] = path }
    }

    companion object {
        val downloadPathKey = stringPreferencesKey("download_path")
    }
}
