/*
 * Koin definition that builds a SortPresenter from three arguments, each resolved by its
 * constructor parameter type from the scope.
 */
package app.di

import net.galvivik.helper.files.dialogs.sort.SortPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SortPresenterFactory : Function2<Scope, ParametersHolder, SortPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SortPresenter {
        return SortPresenter(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
