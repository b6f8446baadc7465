/*
 * Produces a flow of strings driven by remote config. For each config the repository emits, it
 * first stores two config values in the preferences DataStore. It then passes that config's
 * "update_data" string to the intent feed and emits what the feed's flow emits. Because of
 * flatMapLatest, a newer config cancels the feed flow started for the previous one.
 */
package app.settings4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.updatePreferences
import app.files2.DefinitionBase
import app.prefs.PreferenceStore
import intents.IntentFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import config.ConfigFlowSource
import config.RemoteConfigStore

class GetUpdateUrlAndSaveConfigsUseCase(
    private val repository: ConfigFlowSource,
    private val dataStore: DataStore<Preferences>,
    private val configSaver: IntentFeed,
) : DefinitionBase<Unit, String>() {

    private inner class UpdateUrlProvider : Function0<Flow<String>> {

        /**
         * Suspends until the DataStore edit finishes. The signature key gets the
         * "sf_ios_mobile_key" string and the downloading key gets the "yt_downloading" boolean,
         * both read from the same config.
         */
        private suspend fun saveConfigToDataStore(config: RemoteConfigStore) =
            dataStore.updatePreferences { preferences ->
                preferences[GetInfoFromYoutubeUseCase.SIGNATURE_KEY] = config.getString("sf_ios_mobile_key")
                preferences[PreferenceStore.downloadingKey] = config.getBoolean("yt_downloading")
            }

        /**
         * Each config from repository.flow() goes through saveConfigToDataStore (via onEach)
         * before flatMapLatest receives it; the "update_data" string is passed to configSaver.observe.
         */
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        override fun invoke(): Flow<String> =
            repository.fetch()
                .onEach { saveConfigToDataStore(it) }
                .flatMapLatest { config: RemoteConfigStore -> configSaver.observe(config.getString("update_data")) }
    }

    /**
     * Created once per use case; every call to flow() builds a new fetch/onEach/flatMapLatest
     * chain.
     */
    override val flow: Function0<Flow<String>> = UpdateUrlProvider()
}
