/*
 * Lists the commands the tutorial presenter sends to its dialog, and Moxy strategies decide which
 * commands are replayed when the view reattaches.
 */
package app.tutorial

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface TutorialView : MvpView {

    /**
     * Only the latest call of each such command is kept and replayed when the view reattaches.
     */
    @AddToEndSingle
    fun setSectionVisibility(
        isHomeVisible: Boolean,
        isDownloadVisible: Boolean,
        isFilesVisible: Boolean,
        isYoutubeVisible: Boolean
    )

    /**
     * Runs once and is never replayed, so a recreated dialog is not dismissed again.
     */
    @OneExecution
    fun close()

    @AddToEndSingle
    fun highlightFirstDot()

    @AddToEndSingle
    fun highlightSecondDot()

    @AddToEndSingle
    fun highlightThirdDot()

    @AddToEndSingle
    fun highlightFourthDot()

    @AddToEndSingle
    fun resetDots()

    @AddToEndSingle
    fun setFourthDotVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showGotItButton()
}
