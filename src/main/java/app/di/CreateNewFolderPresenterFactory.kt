/*
 * Koin definition that builds a CreateNewFolderPresenter from an AnalyticsManager and a Bundle,
 * both looked up in the scope.
 */
package app.di

import android.os.Bundle
import analytics.AnalyticsManager
import net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreateNewFolderPresenterFactory : Function2<Scope, ParametersHolder, CreateNewFolderPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CreateNewFolderPresenter {
        val analyticsManager = p1.get<AnalyticsManager>()
        // The Bundle comes from the scope rather than from p2, so the scope must define one.
        val bundle = p1.get<Bundle>()
        return CreateNewFolderPresenter(bundle, analyticsManager)
    }
}
