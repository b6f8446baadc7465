package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps only the DataStore reference; there is no other state.
 */
class StatusPreferencesHolder(private val store: DataStore<Preferences>) {

    /** A trial is offered while no order status has been stored. */
    fun observeTrialAvailable(): Flow<Boolean> = TrialAvailableFlow(store.data.map(StatusPreferenceReader))
}
