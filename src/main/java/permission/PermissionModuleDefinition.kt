/*
 * A Koin module body that registers one singleton, built by StoragePermissionRequesterDefinition
 * from the scope and parameters.
 */
package permission

import org.koin.core.module.Module

val PermissionModuleDefinition:
    Module.() -> Unit =
    {
        single {
            StoragePermissionRequesterDefinition(
                this,
                it
            )
        }
    }
