package app.di

import net.galvivik.helper.subscription.payment.PaymentPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The extras Bundle comes from the parameters (activityExtras); the rest by type from the scope. */
class PaymentPresenterFactory : Function2<Scope, ParametersHolder, PaymentPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentPresenter =
        PaymentPresenter(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.get())
}
