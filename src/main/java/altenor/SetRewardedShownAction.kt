package altenor

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SetRewardedShownAction(
        private val newValue: Boolean,
) : Lambda<Unit>(1), Function1<MutablePreferences, Unit> {

    /**
     * Overwrites any stored value, so the same action both sets and clears the flag.
     */
    override fun invoke(p1: MutablePreferences) {
        p1[RewardedVideoPreferences.rewardedShownKey] = newValue
    }
}
