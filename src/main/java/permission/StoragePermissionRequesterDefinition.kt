/*
 * A Koin factory that builds StoragePermissionRequester with an AnalyticsManager resolved from the
 * scope; the parameters are not used.
 */
package permission

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StoragePermissionRequesterDefinition: Scope.(ParametersHolder) -> StoragePermissionLauncher = {
    StoragePermissionRequester(
        get()
    )
}
