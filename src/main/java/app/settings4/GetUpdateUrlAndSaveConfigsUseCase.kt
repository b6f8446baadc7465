package app.settings4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.updatePreferences
import app.extensions.doOnEach
import app.files2.DefinitionBase
import app.prefs.PreferenceStore
import app.screen.f_2
import intents.IntentFeed
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import remoteconfig.ConfigFlowSource
import remoteconfig.RemoteConfigStore

class GetUpdateUrlAndSaveConfigsUseCase(
    private val repository: ConfigFlowSource,
    private val dataStore: DataStore<Preferences>,
    private val configSaver: IntentFeed,
) : DefinitionBase<Unit, String>() {

    private inner class UpdateUrlProvider : Function0<Flow<String>> {

        /**
         * Both keys are overwritten on every config, so the latest emitted config always wins.
         */
        private fun saveConfigToDataStore(config: RemoteConfigStore) =
            dataStore.updatePreferences { preferences ->
                preferences[GetInfoFromYoutubeUseCase.SIGNATURE_KEY] = config.getString("sf_ios_mobile_key")
                preferences[PreferenceStore.downloadingKey] = config.getBoolean("yt_downloading")
            }

        /**
         * Each config from repository.flow() goes through saveConfigToDataStore (via doOnEach)
         * before f_2.h receives it; the "update_data" string is passed to configSaver.observe.
         */
        override fun invoke(): Flow<String> =
            f_2.h(
                { config: RemoteConfigStore -> configSaver.observe(config.getString("update_data")) },
                repository.flow()
                    .doOnEach { saveConfigToDataStore(it) }
            )
    }

    override val flow: Function0<Flow<String>> = UpdateUrlProvider()
}
