/*
 * Registers one Koin singleton AnalyticsManager, resolving its context and config from the graph.
 */
package analytics

import org.koin.dsl.module

object AnalyticsModule {
    val analyticsModule = module {
        single { AnalyticsManager(get(), get()) }
    }
}
