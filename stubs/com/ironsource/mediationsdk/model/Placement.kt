// Stand-in for IronSource's rewarded placement (see IronSource.kt).
package com.ironsource.mediationsdk.model

class Placement(val placementName: String)
