/*
 * Registers one BluesnapOrderRepository per Koin container, built by the shared provider
 * definition.
 */
package app.di

import bluesnap.BluesnapOrderRepository
import org.koin.dsl.module

internal object CoreServiceModule {

    internal val coreServiceModule = module {
        single<BluesnapOrderRepository>(definition = BluesnapOrderRepositoryProvider.instance)
    }
}
