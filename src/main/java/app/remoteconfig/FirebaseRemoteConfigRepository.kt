package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigFlowSource
import config.RemoteConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class FirebaseRemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigFlowSource {

    // Emits the reader once fetching and activation complete; if the flow fails, the reader is emitted anyway.
    override fun fetch(): Flow<RemoteConfigStore> {
        val configValueReader = ConfigValueReader(this)
        return callbackFlow {
                val task = remoteConfig.fetchAndActivate()
                // Runs on success and failure alike, so collectors get the reader even when
                // fetching fails; lookups then fall back to defaults.
                task.addOnCompleteListener { trySend(configValueReader) }
                // The empty block keeps the flow open after sending; it never completes by itself,
                // so callers wanting one value should take the first.
                awaitClose { }
            }
            .catch { emit(configValueReader) }
            .flowOn(Dispatchers.IO)
    }

    // Looks up the active values first, then the defaults.
    private class ConfigValueReader(
        private val outer: FirebaseRemoteConfigRepository,
    ) : RemoteConfigStore {

        override fun getBoolean(key: String): Boolean = outer.remoteConfig.getBoolean(key)

        // A key missing from both sets gives an empty string.
        override fun getString(key: String): String = outer.remoteConfig.getString(key)
    }
}
