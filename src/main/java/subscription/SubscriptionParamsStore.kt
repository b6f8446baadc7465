/*
 * Exposes a params write to preferences as a cold flow. Each collection runs one edit with
 * SaveParamsEditor and emits Unit once that edit completes.
 */
package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubscriptionParamsStore(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * flowOn moves the edit and the emit onto the IO dispatcher, while the collector still
     * receives Unit in its own context.
     */
    fun saveParams(params: String): Flow<Unit> =
        flow { dataStore.edit(SaveParamsEditor(params)); emit(Unit) }.flowOn(Dispatchers.IO)
}
