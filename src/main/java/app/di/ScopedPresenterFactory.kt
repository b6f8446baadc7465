package app.di

import app.storage.Storage
import files.FileSources
import settings.sorting.SortingPreferencesReader

internal class ScopedPresenterFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {

        val sortingReader = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", SortingPreferencesReader::class.java, null, null
        ) as SortingPreferencesReader
        val storage = scope.a(null, Storage::class, null) as Storage
        // Positional arguments: the sorting reader must stay first and storage second, matching
        // the FileSources parameter order.
        return FileSources(sortingReader, storage)
    }

}
