package app.content.di

import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase

object ContentModuleInit : (vh.a_2) -> Unit {
    override fun invoke(module: vh.a_2) {
        val helperProvider = HelperProviderFactory()
        val rootQualifier = yh.a_2.c
        // Definition kind 1 for the shared web server and API, kind 2 for the use cases
        val webClientFactory = androidx.activity.result.c_2.c(
            rh.a_2(rootQualifier, AssetWebClient::class, null, helperProvider, 1), module
        )
        // These two definitions are added to module.c only when module.a is true. The use cases
        // below go through module.a(...) unconditionally.
        if (module.a) {
            module.c.add(webClientFactory)
        }
        val apiFactory = androidx.activity.result.c_2.c(
            rh.a_2(rootQualifier, SavefromApi::class, null, SavefromApiProvider, 1), module
        )
        if (module.a) {
            module.c.add(apiFactory)
        }
        // Each use case resolves SavefromApi from the scope, so the API definition above must stay
        // loaded alongside them.
        module.a(th.a_2(rh.a_2(rootQualifier, GetInfoFromYoutubeUseCase::class, null, YoutubeInfoUseCaseFactory(), 2)))
        module.a(th.a_2(rh.a_2(rootQualifier, GetInfoFromInstagramUseCase::class, null, InstagramInfoUseCaseFactory(), 2)))
        module.a(th.a_2(rh.a_2(rootQualifier, ParseFromSavefromUseCase::class, null, ParseSavefromUseCaseFactory(), 2)))
    }
}
