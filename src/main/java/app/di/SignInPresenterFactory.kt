/*
 * Koin definition that builds a SignInPresenter from a Context and four more arguments, each
 * resolved by parameter type from the scope.
 */
package app.di

import android.content.Context
import net.galvivik.helper.subscription.auth.google.SignInPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SignInPresenterFactory : Function2<Scope, ParametersHolder, SignInPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignInPresenter {
        return SignInPresenter(
            p1.get<Context>(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
