/*
 * Wraps PermissionModuleDefinition as a Koin module.
 */
package permission

import org.koin.dsl.module

val permissionModule = module(moduleDeclaration = PermissionModuleDefinition)
