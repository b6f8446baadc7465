/*
 * Holds the rewarded-shown flag stored in DataStore. createFactory supplies a function that turns
 * a Boolean into a flow that writes it under rewardedShownKey.
 */
package altenor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.editAsFlow
import app.files2.DefinitionBase
import kotlinx.coroutines.flow.Flow

class RewardedVideoPreferences(
        private val dataStore: DataStore<Preferences>
) : DefinitionBase<Boolean, Unit>(1) {

    private val shownSetterProvider: (Boolean) -> Flow<Unit> = { newValue ->
        dataStore.editAsFlow(SetRewardedShownAction(newValue))
    }

    override fun createFactory(): (Boolean) -> Flow<Unit> = shownSetterProvider

    companion object {
        /**
         * ReadRewardedShownAction and SetRewardedShownAction both use this key, so renaming it
         * cuts off values that are already stored.
         */
        val rewardedShownKey = booleanPreferencesKey("key_rewarded_video_showed")
    }
}
