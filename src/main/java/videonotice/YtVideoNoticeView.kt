package videonotice

import moxy.MvpView

/**
 * The notice shown for a video site whose videos are not downloaded: its site icons open other
 * sites (ClickDispatcher, case 2).
 */
interface YtVideoNoticeView : MvpView {
    fun openUrl(url: String)
}
