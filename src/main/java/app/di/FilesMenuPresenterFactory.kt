/*
 * Koin definition that builds a FilesMenuPresenter from a scope-resolved AnalyticsManager and
 * Bundle.
 */
package app.di

import android.os.Bundle
import analytics.AnalyticsManager
import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilesMenuPresenterFactory : Function2<Scope, ParametersHolder, FilesMenuPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FilesMenuPresenter {
        val analyticsManager = p1.get<AnalyticsManager>()
        // The Bundle is resolved from the scope, not from p2, so the scope must provide one.
        val bundle = p1.get<Bundle>()
        return FilesMenuPresenter(bundle, analyticsManager)
    }
}
