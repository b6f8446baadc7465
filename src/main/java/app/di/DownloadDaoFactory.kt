package app.di

import app.downloads.cleanup.DatabaseHolder
import net.galvivik.helper.base.database.Database
import org.koin.core.scope.Scope
import wh.a_2

class DownloadDaoFactory : (Scope, a_2) -> DatabaseHolder {

    /**
     * Builds DatabaseHolder from whatever Database the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: a_2): DatabaseHolder {
        return DatabaseHolder(
            scope.get<Database>()
        )
    }
}
