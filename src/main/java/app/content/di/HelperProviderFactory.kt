/*
 * Koin definition that builds the local web server and ignores the parameters.
 */
package app.content.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HelperProviderFactory : Function2<Scope, ParametersHolder, AssetWebClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssetWebClient {
        return AssetWebClient()
    }
}
