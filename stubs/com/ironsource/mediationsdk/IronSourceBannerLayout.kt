// Stand-in for IronSource's banner view (see IronSource.kt): an empty frame.
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout

class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity)
