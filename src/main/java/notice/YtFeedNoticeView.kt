package notice

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface YtFeedNoticeView : MvpView {

    @OneExecution
    fun close()
}
