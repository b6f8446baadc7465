/*
 * Wraps the Database resolved from the Koin scope in a DatabaseHolder, creating a new holder each
 * time invoke runs.
 */
package app.di

import app.downloads.cleanup.DatabaseHolder
import net.galvivik.helper.base.database.Database
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class DatabaseHolderFactory : (Scope, ParametersHolder) -> DatabaseHolder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseHolder {
        return DatabaseHolder(
            scope.get<Database>()
        )
    }
}
