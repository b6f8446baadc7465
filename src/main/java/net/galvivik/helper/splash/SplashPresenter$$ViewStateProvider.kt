package net.galvivik.helper.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import splashview.SplashViewState

open class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = SplashViewState()
}
