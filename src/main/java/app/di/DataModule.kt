package app.di

import org.koin.dsl.module

object DataModule {

    // One shared Fetch, the download engine.
    internal val dataModule = module {
        single(definition = FetchManagerFactory)
    }
}
