/*
 * Fills a Koin module with the content feature's dependencies: singles for the local web server,
 * Retrofit and the Savefrom API, plus factories for three use cases.
 */
package app.content.di

import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import org.koin.core.module.Module
import retrofit2.Retrofit

object ContentModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // One factory instance is the definition of the single, so the server is built once per
        // Koin container.
        val helperProvider = HelperProviderFactory()
        // Singles for the shared web server, the Retrofit and the API, factories for the use cases
        module.single<AssetWebClient>(definition = helperProvider)
        // SavefromApiProvider resolves this Retrofit when the API is first requested.
        module.single<Retrofit>(definition = RetrofitProvider)
        module.single<SavefromApi>(definition = SavefromApiProvider)
        // Each injection builds a new use case, but the YouTube and Instagram ones share the
        // single SavefromApi.
        module.factory<GetInfoFromYoutubeUseCase>(definition = YoutubeInfoUseCaseFactory())
        module.factory<GetInfoFromInstagramUseCase>(definition = InstagramInfoUseCaseFactory())
        module.factory<ParseFromSavefromUseCase>(definition = ParseSavefromUseCaseFactory())
    }
}
