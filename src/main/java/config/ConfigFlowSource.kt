package config

import kotlinx.coroutines.flow.Flow

/**
 * Remote config: fetch emits a reader of the fetched values once fetching ends.
 */
interface ConfigFlowSource {
    fun fetch(): Flow<RemoteConfigStore>
}

interface RemoteConfigStore {
    fun getBoolean(key: String): Boolean

    fun getString(key: String): String
}
