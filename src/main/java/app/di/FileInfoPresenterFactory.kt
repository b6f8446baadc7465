/*
 * Builds FileInfoPresenter for Koin; the Bundle lookup forwards the caller's parameters, so
 * arguments given at injection reach the Bundle definition, while analytics resolves plainly from
 * the scope.
 */
package app.di

import analytics.AnalyticsManager
import android.os.Bundle
import net.galvivik.helper.files.dialogs.info.FileInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FileInfoPresenterFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FileInfoPresenter(
            arguments = scope.get<Bundle>(Bundle::class, null) { params },
            analytics = scope.get<AnalyticsManager>(AnalyticsManager::class, null)
        )
    }
}
