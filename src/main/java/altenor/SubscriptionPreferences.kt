/*
 * Exposes the stored rewarded-shown flag as a Flow<Boolean>. createInitializer supplies the read,
 * which gives false when no value is stored, and Advertising.getSubscriptionStatus returns
 * observe() from this object.
 */
package altenor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.readAsFlow
import app.files2.DefinitionBase
import kotlinx.coroutines.flow.Flow

class SubscriptionPreferences(
        private val dataStore: DataStore<Preferences>
) : DefinitionBase<Unit, Boolean>(0) {

    private val statusFlowProvider: () -> Flow<Boolean> = {
        dataStore.readAsFlow(ReadRewardedShownAction)
    }

    override fun createInitializer(): () -> Flow<Boolean> = statusFlowProvider
}
