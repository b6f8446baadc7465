/*
 * Internal Koin definition that builds SortingPreferences from one scope-resolved argument; only
 * code in the same Kotlin module can reference it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.sorting.SortingPreferences

internal class SortingPreferencesFactory : Function2<Scope, ParametersHolder, SortingPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SortingPreferences {
        return SortingPreferences(
            p1.get()
        )
    }
}
