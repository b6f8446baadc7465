package app.di

import app.files.subscribe.FileItemsByTypeUseCase
import net.galvivik.helper.base.database.Database
import org.koin.core.scope.Scope
import wh.a_2

class LocalDatabaseSourceFactory : (Scope, a_2) -> FileItemsByTypeUseCase {

    /**
     * Wraps the scope's Database, and no other dependency is read here.
     */
    override fun invoke(scope: Scope, parameters: a_2): FileItemsByTypeUseCase {
        return FileItemsByTypeUseCase(
            scope.get<Database>()
        )
    }
}
