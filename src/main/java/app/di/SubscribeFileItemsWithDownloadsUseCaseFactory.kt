/*
 * Assembles a SubscribeFileItemsWithDownloadsUseCase from five Koin scope lookups: the Database, a
 * ContentResolver, FileSources, Storage and one more dependency whose type is inferred.
 */
package app.di

import android.content.ContentResolver
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase
import app.storage.Storage
import files.FileSources
import net.galvivik.helper.base.database.Database
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SubscribeFileItemsWithDownloadsUseCaseFactory : (Scope, ParametersHolder) -> SubscribeFileItemsWithDownloadsUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeFileItemsWithDownloadsUseCase {
        // The untyped second get() takes its type from the constructor's second parameter.
        return SubscribeFileItemsWithDownloadsUseCase(
            scope.get<Database>(),
            scope.get(),
            scope.get<ContentResolver>(),
            scope.get<FileSources>(),
            scope.get<Storage>()
        )
    }
}
