/*
 * Koin definition that builds a SurveyAnswersStore from one argument resolved by type from the
 * scope; p2 is unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import purchase.SurveyAnswersStore

class SurveyAnswersStoreFactory : Function2<Scope, ParametersHolder, SurveyAnswersStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SurveyAnswersStore {
        return SurveyAnswersStore(
            p1.get()
        )
    }
}
