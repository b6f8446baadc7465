package net.galvivik.helper.subscription.disableads

import app.ads3.DisableAdsView
import analytics.AnalyticsManager
import moxy.MvpPresenter

class DisableAdsPresenter(
	private val billingManager: AnalyticsManager
) : MvpPresenter<DisableAdsView>() {

}
