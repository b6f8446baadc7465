package videonotice

import app.settings2.HomeView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.browser.notice.video.YtVideoNoticePresenter
import org.koin.android.ext.android.get

/**
 * The video notice: a site icon's click (ClickDispatcher, case 2) opens that site in the home
 * screen's browser.
 */
class YtVideoNoticeFragment : MvpAppCompatFragment(), YtVideoNoticeView {
    val presenter by moxyPresenter { get<YtVideoNoticePresenter>() }

    override fun openUrl(url: String) {
        (parentFragment as? HomeView)?.showBrowser(url)
    }
}
