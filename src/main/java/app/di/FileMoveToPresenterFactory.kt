package app.di

import android.content.Context
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FileMoveToPresenterFactory : Function2<Scope, ParametersHolder, FileMoveToPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FileMoveToPresenter {
        // Only Context is typed explicitly. The next three are inferred from the constructor and
        // resolved from the scope; the dialog's arguments come as the parameter.
        return FileMoveToPresenter(
            p1.get<Context>(),
            p1.get(),
            p1.get(),
            p1.get(),
            p2.get()
        )
    }
}
