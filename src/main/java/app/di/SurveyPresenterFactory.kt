/*
 * Koin definition that builds a SurveyPresenter from two arguments, each resolved by its
 * constructor parameter type from the scope.
 */
package app.di

import net.galvivik.helper.subscription.interview.SurveyPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SurveyPresenterFactory : Function2<Scope, ParametersHolder, SurveyPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SurveyPresenter {
        return SurveyPresenter(
            p1.get(),
            p1.get()
        )
    }
}
