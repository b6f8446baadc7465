/*
 * Exposes a Koin module that registers DatabaseFactory as a single, so one database instance is
 * built lazily and shared.
 */
package database

import org.koin.dsl.module
import org.koin.core.module.Module

object DatabaseModule {
	
	class DatabaseModuleDefinition : (Module) -> Unit {
		override fun invoke(module: Module) {
			module.single(definition = DatabaseFactory.Companion.instance)
		}
		
		companion object {
			val instance = DatabaseModuleDefinition()
		}
	}
	
	val databaseModule = module(moduleDeclaration = 
		DatabaseModuleDefinition.Companion.instance
	)
}
