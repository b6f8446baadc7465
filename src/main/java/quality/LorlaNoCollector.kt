package quality

import net.galvivik.helper.browser.quality.QualityPresenter

/**
 * The download click's Wi-Fi check: when the hint is due, the Wi-Fi tips dialog shows (its button
 * downloads); otherwise the selected quality downloads at once.
 */
class LorlaNoCollector(private val presenter: QualityPresenter) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isNeedLorlaNo: Boolean) {
        if (isNeedLorlaNo) presenter.viewState.showWiFiTipsDialog() else presenter.downloadSelectedQuality()
    }
}
