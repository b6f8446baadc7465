package app.view

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the fragment's arguments as the parameters for resolving the presenter
class FragmentScopeFactory(private val fragment: DownloadsMenuFragment) : () -> ParametersHolder {
    /**
     * Every resolution receives the fragment's arguments: the download id and its status.
     */
    override fun invoke(): ParametersHolder = parametersOf(fragment.requireArguments())
}
