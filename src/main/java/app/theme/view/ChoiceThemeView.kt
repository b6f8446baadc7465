/*
 * Moxy view contract for the theme dialog; every command runs once and is not replayed.
 */
package app.theme.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
internal interface ChoiceThemeView : MvpView {

    fun checkSystemTheme()

    fun checkDarkTheme()

    fun checkLightTheme()

    fun close()
}
