package app.di

import android.content.Context
import net.galvivik.helper.main.MainPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainPresenterFactory : Function2<Scope, ParametersHolder, MainPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainPresenter {
        // There are seventeen arguments. Only Context is typed explicitly, and the rest are inferred
        // from the constructor's parameter types.
        return MainPresenter(
            p1.get(),
            p1.get<Context>(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
