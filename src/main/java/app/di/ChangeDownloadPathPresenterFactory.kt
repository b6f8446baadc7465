/*
 * Creates a ChangeDownloadPathPresenter by pulling an Android Context, the AnalyticsManager and
 * Storage from the Koin scope, passing them in the order the constructor takes them.
 */
package app.di

import android.content.Context
import app.storage.Storage
import analytics.AnalyticsManager
import net.galvivik.helper.browser.settings.download_path.ChangeDownloadPathPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ChangeDownloadPathPresenterFactory : (Scope, ParametersHolder) -> ChangeDownloadPathPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeDownloadPathPresenter {
        return ChangeDownloadPathPresenter(
            scope.get<Context>(),
            scope.get<AnalyticsManager>(),
            scope.get<Storage>()
        )
    }
}
