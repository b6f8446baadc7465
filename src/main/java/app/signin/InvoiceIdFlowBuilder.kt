/*
 * Stores a non-empty invoice id together with the user's email, then passes the id on. An empty id
 * is passed through unchanged without any save.
 */
package app.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.galvivik.helper.subscription.auth.google.SignInPresenter
import subscription.InvoiceStorage

class InvoiceIdFlowBuilder(
    private val presenter: SignInPresenter,
    private val email: String
) {

    suspend operator fun invoke(id: String): Flow<String> {
        return if (id.isNotEmpty()) {
            presenter.accountUseCase.saveInvoice(InvoiceStorage.InvoiceParams(invoiceId = id, userEmail = email)).map { id }
        } else flowOf(id)
    }
}
