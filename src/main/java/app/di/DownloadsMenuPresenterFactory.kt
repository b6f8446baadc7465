/*
 * Builds a DownloadsMenuPresenter from a DownloadsManager and an Android Bundle, both taken from
 * the Koin scope.
 */
package app.di

import android.os.Bundle
import app.downloads.DownloadsManager
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class DownloadsMenuPresenterFactory : (Scope, ParametersHolder) -> DownloadsMenuPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadsMenuPresenter {
        // A Bundle must be bound in this scope or a linked one, or Koin's lookup fails.
        return DownloadsMenuPresenter(
            scope.get<DownloadsManager>(),
            scope.get<Bundle>()
        )
    }
}
