/*
 * Supplies Koin parameters built from the fragment's arguments, reading them anew on each call.
 */
package files.search

import org.koin.core.parameter.ParametersHolder
import app.extensions.fragmentArgs

internal class SearchViewSupplier(private val fragment: SearchFragment) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return fragment.fragmentArgs()
    }
}
