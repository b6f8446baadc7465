/*
 * Koin module of factory bindings, so each injection builds a new presenter, preferences or store.
 */
package app.tooltip.ui

import org.koin.dsl.module

val TooltipsModule = module {
    factory { TooltipsPresenterFactory(this, it) }
    factory { TooltipPreferencesFactory(this, it) }
    factory { DataSourceFactory(this, it) }
}
