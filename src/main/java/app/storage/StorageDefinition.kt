/*
 * Koin definition function that builds a StorageImpl, resolving its context and both repositories
 * from the calling scope. One shared instance is exposed for module registration.
 */
package app.storage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StorageDefinition : (Scope, ParametersHolder) -> StorageImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = StorageImpl(
        context = scope.get(),
        settings = scope.get(),
        prefs = scope.get()
    )

    companion object {
        val instance = StorageDefinition()
    }
}
