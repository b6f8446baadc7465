/*
 * Drives a four-step tutorial screen: each updateStep call shows the section for the current step,
 * highlights its dot and then advances the counter. The first view attach therefore shows step
 * one, and each Next click moves one step forward.
 */
package net.galvivik.helper.browser.tutorial

import analytics.AnalyticsManager
import app.tutorial.TutorialView
import moxy.MvpPresenter

class TutorialPresenter(
    @JvmField val analytics: AnalyticsManager
) : MvpPresenter<TutorialView>() {

    /**
     * Index of the step that the next updateStep call will show; it starts at 0 and only grows.
     */
    private var step = 0

    override fun onFirstViewAttach() {
        updateStep()
        // Hides the fourth dot right after the first step has been shown.
        viewState.setFourthDotVisible(false)

        analytics.logEvent("tutorial_start", emptyMap())
    }

    fun onNextClicked() = updateStep()

    fun onCloseClicked() = viewState.close()

    private fun updateStep() {
        val firstStepIsActive = step == 0
        val secondStepIsActive = step == 1
        val thirdStepIsActive = step == 2
        val fourthStepIsActive = step == 3
        viewState.setSectionVisibility(
            firstStepIsActive,
            secondStepIsActive,
            thirdStepIsActive,
            fourthStepIsActive
        )

        viewState.resetDots()
        if (firstStepIsActive) {
            viewState.highlightFirstDot()
        } else if (secondStepIsActive) {
            viewState.highlightSecondDot()
        } else if (thirdStepIsActive) {
            viewState.highlightThirdDot()
        } else if (fourthStepIsActive) {
            viewState.highlightFourthDot()
        }
        // Shown with the third step (index 2), which is reached on the second Next click after
        // attach.
        if (step == 2) {
            viewState.showGotItButton()
        }

        // Incremented after rendering, so from a value of 4 on every section flag is false and no
        // dot is highlighted.
        step++
    }
}
