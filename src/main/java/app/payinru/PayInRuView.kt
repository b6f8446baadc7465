package app.payinru

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface PayInRuView : MvpView {
    @OneExecution
    fun close()
}
