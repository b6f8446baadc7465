/*
 * Exposes the content dependencies as a Koin module filled in by ContentModuleInit.
 */
package app.content.di

import org.koin.dsl.module

val contentModule = module(moduleDeclaration = ContentModuleInit)
