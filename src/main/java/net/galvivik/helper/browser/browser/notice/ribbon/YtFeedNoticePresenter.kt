package net.galvivik.helper.browser.browser.notice.ribbon

import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import notice.YtFeedNoticeView

/** The feed notice ribbon: it only closes. */
class YtFeedNoticePresenter : MvpPresenter<YtFeedNoticeView>()

/** Moxy view state for the ribbon: the close command goes to the attached views once. */
class YtFeedNoticeViewState : MvpViewState<YtFeedNoticeView>(), YtFeedNoticeView {
    override fun close() {
        val command = object : ViewCommand<YtFeedNoticeView>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(view: YtFeedNoticeView) = view.close()
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }
}

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `YtFeedNoticePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = YtFeedNoticeViewState()
}
