/*
 * Edit step that writes the given Boolean under rewardedShownKey, replacing any value already
 * stored.
 */
package altenor

import androidx.datastore.preferences.core.MutablePreferences

class SetRewardedShownAction(
        private val newValue: Boolean,
) : Function1<MutablePreferences, Unit> {

    override fun invoke(p1: MutablePreferences) {
        p1[RewardedVideoPreferences.rewardedShownKey] = newValue
    }
}
