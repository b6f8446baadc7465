package net.galvivik.helper.browser.browser.notice.video

import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import videonotice.YtVideoNoticeView

/** The video page notice: a tapped site icon opens that site. */
class YtVideoNoticePresenter : MvpPresenter<YtVideoNoticeView>()

/** Moxy view state for the notice: each url goes to the attached views once. */
class YtVideoNoticeViewState : MvpViewState<YtVideoNoticeView>(), YtVideoNoticeView {
    override fun openUrl(url: String) {
        val command = object : ViewCommand<YtVideoNoticeView>("openUrl", OneExecutionStateStrategy::class.java) {
            override fun apply(view: YtVideoNoticeView) = view.openUrl(url)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }
}

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `YtVideoNoticePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = YtVideoNoticeViewState()
}
