/*
 * Supplies the dialog's fragment arguments as Koin parameters when the PlayerMenuPresenter is
 * resolved.
 */
package app.player.menu

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersDefinition

class PlayerMenuPresenterFactory(private val dialog: PlayerMenuDialog) : ParametersDefinition {
    override operator fun invoke() = dialog.fragmentArgs()
}
