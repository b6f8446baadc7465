/*
 * Initializes the IronSource SDK for the banner, interstitial and rewarded video ad units, using
 * an app key read from the given activity's string resources.
 */
package altenor

import android.app.Activity
import com.example.savefromNew.R
import com.ironsource.mediationsdk.IronSource

class IronSourceInitAction(private val activity: Activity) : Function0<Unit> {

    override fun invoke() {
        IronSource.init(
                activity,
                activity.getString(R.string.iron_source_key),
                IronSource.AD_UNIT.BANNER,
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO
        )
    }
}
