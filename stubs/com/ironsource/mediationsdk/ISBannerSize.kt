// Stand-in for IronSource's banner size (see IronSource.kt).
package com.ironsource.mediationsdk

class ISBannerSize private constructor(val description: String) {
    companion object {
        @JvmField
        val BANNER = ISBannerSize("BANNER")
    }
}
