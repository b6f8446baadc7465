/*
 * Assembles a BrowserPresenter from seven dependencies, each looked up in the Koin scope given to
 * invoke. Every lookup runs again on each call, so the scope must already hold bindings for all
 * seven types.
 */
package app.di

import analytics.AnalyticsManager
import app.content.di.AssetWebClient
import app.content.di.SavefromApi
import app.prefs.PreferenceStore
import net.galvivik.helper.browser.browser.BrowserPresenter
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BrowserPresenterFactory : (Scope, ParametersHolder) -> BrowserPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BrowserPresenter {
        // The arguments are positional, so their order must match BrowserPresenter's constructor.
        // Koin throws if any of these types has no definition reachable from the scope.
        return BrowserPresenter(
            scope.get<SavefromApi>(),
            scope.get<AssetWebClient>(),
            scope.get<AnalyticsManager>(),
            scope.get<PreferenceStore>(),
            scope.get<GetInfoFromYoutubeUseCase>(),
            scope.get<GetInfoFromInstagramUseCase>(),
            scope.get<ParseFromSavefromUseCase>(),
        )
    }
}
