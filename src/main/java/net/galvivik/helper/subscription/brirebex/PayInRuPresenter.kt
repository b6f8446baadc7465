/*
 * Moxy presenter for PayInRuView; it holds an AnalyticsManager and adds no logic.
 */
package net.galvivik.helper.subscription.brirebex

import analytics.AnalyticsManager
import app.payinru.PayInRuView
import moxy.MvpPresenter

class PayInRuPresenter(
    val interactor: AnalyticsManager,
) : MvpPresenter<PayInRuView>()
