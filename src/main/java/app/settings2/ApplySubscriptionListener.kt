package app.settings2

import android.os.Bundle
import net.galvivik.helper.browser.home.HomePresenter

/** The home screen's fragment results (subscription activated, bottom navigation), handed to its presenter. */
class ApplySubscriptionListener(private val presenter: HomePresenter) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) = presenter.onFragmentResult(requestKey, result)
}
