/*
 * Stores a non-empty input with the email in the presenter's invoice storage and then re-emits the
 * input, while empty input skips storage.
 */
package signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter
import subscription.InvoiceStorage

internal class InvoiceIdSaver(
    private val presenter: SignInEmailPresenter,
    private val email: String
) : suspend (String) -> Flow<String> {

    override suspend fun invoke(input: String) = if (input.isNotEmpty()) {
        presenter.invoiceStorage
            .saveInvoice(InvoiceStorage.InvoiceParams(input, email))
            .map { input }
    } else {
        // Empty input is emitted unchanged, so the next step still receives it.
        flowOf(input)
    }
}
