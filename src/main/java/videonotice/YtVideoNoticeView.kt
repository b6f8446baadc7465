package videonotice

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface YtVideoNoticeView : MvpView {

    @OneExecution
    fun openUrl(url: String)
}
