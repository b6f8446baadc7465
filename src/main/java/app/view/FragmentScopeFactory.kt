package app.view

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the fragment as the parameters for resolving the presenter
class FragmentScopeFactory(private val fragment: DownloadsMenuFragment) : () -> ParametersHolder {
    /**
     * Every resolution receives this same fragment instance.
     */
    override fun invoke(): ParametersHolder = parametersOf(fragment)
}
