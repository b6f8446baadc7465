package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.edit
import app.screen.flowOnContext
import kotlinx.coroutines.flow.Flow
import nb.m0_2

internal class SubscriptionParamsStore(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Stores params under SubscriptionKeys.statusKey and replaces any earlier value.
     */
    fun saveParams(params: String): Flow<Unit> =
        dataStore.edit(SaveParamsEditor(params)).flowOnContext(m0_2.b)
}
