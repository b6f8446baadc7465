package net.galvivik.helper.feature.tooltips

import android.os.Bundle
import app.tooltip.ui.TooltipsView
import app.tooltips.TooltipPreferencesStore
import moxy.MvpPresenter

internal class TooltipsPresenter(
    bundle: Bundle,
    private val tooltipStorage: TooltipPreferencesStore,
) : MvpPresenter<TooltipsView>() {

    private val tooltipId = bundle.getString("tooltip_id", "")

    override fun onFirstViewAttach() {
        if (tooltipId == "player") {
            viewState.showTooltip()
        }
    }
}
