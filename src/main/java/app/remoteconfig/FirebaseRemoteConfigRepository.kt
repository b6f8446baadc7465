package app.remoteconfig

import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import nb.Dispatchers
import qb.Flow
import qb.y_2
import r6.FirebaseRemoteConfig
import rf.ConfigFlowSource
import rf.RemoteConfigStore
import s6.f_2

internal class FirebaseRemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigFlowSource {

    // Emits the reader once fetching and activation complete; if the flow fails, the reader is emitted anyway.
    override fun fetch(): Flow<RemoteConfigStore> {
        val configValueReader = ConfigValueReader(this)
        return y_2(
            callbackFlow {
                val fetchHandler = remoteConfig.g
                val minimumFetchInterval = fetchHandler.h.a.getLong(
                    "minimum_fetch_interval_in_seconds",
                    com.google.firebase.remoteconfig.internal.a_2.j,
                )
                val task = fetchHandler.f.b()
                    .continueWithTask(fetchHandler.c, u0.j_2(minimumFetchInterval, fetchHandler))
                    .onSuccessTask(androidx.room.g_2(24))
                    .onSuccessTask(remoteConfig.c, androidx.activity.result.a_2(remoteConfig, 11))
                // Runs on success and failure alike, so collectors get the reader even when
                // fetching fails; lookups then fall back to defaults.
                task.addOnCompleteListener { trySend(configValueReader) }
                // The empty block keeps the flow open after sending; it never completes by itself,
                // so callers wanting one value should take the first.
                awaitClose { }
            },
        )
            .catch { emit(configValueReader) }
            .flowOn(Dispatchers.IO)
    }

    // Looks up the active values first, then the defaults.
    private class ConfigValueReader(
        private val outer: FirebaseRemoteConfigRepository,
    ) : RemoteConfigStore {

        override fun getBoolean(key: String): Boolean {
            val handler = outer.remoteConfig.h
            val value = f_2.c(handler.c, key)
            if (value != null) {
                // A value matching the first pattern is true and one matching the second is false;
                // anything else falls through to the defaults.
                if (f_2.e.matcher(value).matches()) {
                    // Only values taken from the active set are passed to handler.a; default
                    // values are not.
                    handler.a(f_2.b(handler.c), key)
                    return true
                }
                if (f_2.f.matcher(value).matches()) {
                    handler.a(f_2.b(handler.c), key)
                    return false
                }
            }
            val value2 = f_2.c(handler.d, key)
            if (value2 != null) {
                if (f_2.e.matcher(value2).matches()) {
                    return true
                }
                if (f_2.f.matcher(value2).matches()) {
                    return false
                }
            }
            Log.w(
                "FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key),
            )
            // A key missing from both sets, or not a boolean in either, gives false instead of
            // throwing.
            return false
        }

        override fun getString(key: String): String {
            val handler = outer.remoteConfig.h
            val value = f_2.c(handler.c, key)
            if (value != null) {
                handler.a(f_2.b(handler.c), key)
                return value
            }
            val value2 = f_2.c(handler.d, key)
            if (value2 != null) return value2
            Log.w(
                "FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "String", key),
            )
            // A key missing from both sets gives an empty string.
            return ""
        }
    }
}
