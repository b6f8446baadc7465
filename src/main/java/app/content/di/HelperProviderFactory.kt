package app.content.di

import wh.a_2
import zh.d_2

class HelperProviderFactory : Function2<d_2, a_2, AssetWebClient> {
    override fun invoke(scope: d_2, parameters: a_2): AssetWebClient {
        // Each call returns a new AssetWebClient. Whether it is reused depends on how the
        // definition is registered.
        return AssetWebClient()
    }
}
