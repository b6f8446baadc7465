package app.di

import net.galvivik.helper.browser.home.HomePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** HomePresenter with the fragment's arguments (HomeFragment passes them as the parameter). */
class HomePresenterFactory : (Scope, ParametersHolder) -> HomePresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomePresenter =
        HomePresenter(parameters.get(), scope.get(), scope.get(), scope.get())
}
