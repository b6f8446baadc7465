package altenor

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ReadRewardedShownAction : Lambda<Boolean>(1),
        Function1<Preferences, Boolean> {

    override fun invoke(p1: Preferences): Boolean {
        // An absent key reads as false, so a fresh store means not shown.
        return p1[RewardedVideoPreferences.rewardedShownKey] ?: false
    }
}
