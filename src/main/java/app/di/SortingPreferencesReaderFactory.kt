/*
 * Koin definition that builds a SortingPreferencesReader from a single argument, resolved from the
 * scope by its constructor parameter type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.sorting.SortingPreferencesReader

class SortingPreferencesReaderFactory : Function2<Scope, ParametersHolder, SortingPreferencesReader> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SortingPreferencesReader {
        return SortingPreferencesReader(
            p1.get()
        )
    }
}
