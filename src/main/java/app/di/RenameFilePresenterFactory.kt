package app.di

import net.galvivik.helper.files.dialogs.rename.RenameFilePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the rename presenter from context, analytics and storage, each looked up by type, and the dialog's
 * arguments given as its parameter.
 */
class RenameFilePresenterFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any {
        return RenameFilePresenter(
            context = scope.get(),
            analytics = scope.get(),
            storage = scope.get(),
            arguments = it.get()
        )
    }
}
