/*
 * Reads the rewarded-shown flag from Preferences and returns false when the key is absent.
 */
package altenor

import androidx.datastore.preferences.core.Preferences

object ReadRewardedShownAction : Function1<Preferences, Boolean> {

    override fun invoke(p1: Preferences): Boolean {
        return p1[RewardedVideoPreferences.rewardedShownKey] ?: false
    }
}
