/*
 * Holds the update Koin module, built from UpdateModuleDefinition's declarations.
 */
package update.di

import org.koin.dsl.module

object UpdateModule {
    val updateModule = module(moduleDeclaration = UpdateModuleDefinition)
}
