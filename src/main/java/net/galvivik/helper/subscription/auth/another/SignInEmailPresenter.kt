package net.galvivik.helper.subscription.auth.another

import android.content.Context
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import moxy.MvpPresenter
import moxy.presenterScope
import signin.InvoiceIdSaver
import signin.InvoiceSaveLauncher
import signin.ShowLoadingAction
import signin.SignInEmailView
import subscription.FirestoreDataSource
import subscription.InvoiceIdByEmailFetch
import subscription.InvoiceStorage
import subscription.SubscriptionParamsStore
import subscription.SubscriptionStatusUseCase

/** Restores a purchase by e-mail: invoice id from Firestore, saved, its order status fetched and saved. */
class SignInEmailPresenter(
    internal val context: Context,
    private val dataSource: FirestoreDataSource,
    internal val useCase: SubscriptionStatusUseCase,
    internal val invoiceStorage: InvoiceStorage,
    internal val paramsStore: SubscriptionParamsStore,
) : MvpPresenter<SignInEmailView>() {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun onConfirmClick(email: String) {
        flowOf(Unit)
            .onStart(ShowLoadingAction(this))
            .flatMapConcat { callbackFlow { InvoiceIdByEmailFetch(dataSource, email)(this) } }
            .flatMapConcat(InvoiceIdSaver(this, email))
            .flatMapConcat(InvoiceSaveLauncher(this, email))
            .launchIn(presenterScope)
    }
}
