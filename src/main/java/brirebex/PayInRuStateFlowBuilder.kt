/*
 * Builds a Boolean flow by reading a string preference from the owner's subscription settings
 * DataStore and passing it through ActiveStateFlow.
 */
package brirebex

import datastore.selectPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import subscription.ActiveStateFlow
import subscription.PreferenceStringReader

class PayInRuStateFlowBuilder(
    val owner: SyncRepository
) {

    suspend operator fun invoke(e: Boolean): Flow<Boolean> {
        val flow = owner
            .subscriptionSettings
            .dataStore
            .selectPreference(PreferenceStringReader)

        // flowOn moves this upstream work onto IO threads.
        return ActiveStateFlow(flow)
            .flowOn(Dispatchers.IO)
    }
}
