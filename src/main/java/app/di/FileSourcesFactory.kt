/*
 * Koin definition that resolves the sorting preferences reader and Storage from the scope and
 * passes them, in that order, to the FileSources constructor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.Storage
import files.FileSources
import settings.sorting.SortingPreferencesReader

internal class FileSourcesFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        val sortingReader = scope.get<SortingPreferencesReader>()
        val storage = scope.get<Storage>()
        return FileSources(sortingReader, storage)
    }

}
