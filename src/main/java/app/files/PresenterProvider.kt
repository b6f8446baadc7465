/*
 * Lazily builds the presenter's Koin parameters from the fragment's arguments.
 */
package app.files

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersHolder

class PresenterProvider(
   private val fragment: FilesFragment
) : () -> ParametersHolder {
   override fun invoke(): ParametersHolder = fragment.fragmentArgs()
}
