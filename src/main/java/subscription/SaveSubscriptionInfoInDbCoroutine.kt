/*
 * Works with a ProducerScope. It builds a query from the collection, using the email as
 * documentId, and attaches listeners whose success path is a SaveInfoResultHandler. That handler
 * either updates the first match or, through saveDocument, adds a new document. The method then
 * suspends in awaitClose so that the listeners can report later.
 */
package subscription

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import u0.n_2
import w5.b_2

internal class SaveSubscriptionInfoInDbCoroutine(
    private val input: FirestoreInvoiceParams,
    private val dataSource: FirestoreInvoiceStore
) {
    suspend operator fun invoke(producerScope: ProducerScope<Boolean>) {
        // The same two-entry map feeds both the update path and the add path, so either one writes
        // identical fields.
        val queryFields = mapOf("invoiceId" to input.invoiceId, "email" to input.email)

        val collection = dataSource.firestore.collection()
        val documentId = input.email

        val query = collection.e(documentId).a()

        val onQueryExecuteSuccess = SaveInfoResultHandler(collection, queryFields, producerScope)
        val onQueryExecuteFailure = n_2(7, collection, queryFields, producerScope)

        query.addOnSuccessListener(
            k0.b_2(onQueryExecuteSuccess, 18)
        ).addOnFailureListener(onQueryExecuteFailure)

        // Suspends until the producer is closed or cancelled, which keeps later listener results
        // deliverable. Because of EmptyResultAction, closing runs nothing extra.
        producerScope.awaitClose(EmptyResultAction)
    }

    companion object {
        fun saveDocument(
            collection: b_2,
            queryFields: Map<String, String>,
            producerScope: ProducerScope<Boolean>
        ) {
            // onSaved ignores the value it receives and passes true to producerScope.h.
            val onSaved: (com.google.firebase.firestore.a_2) -> Unit = { producerScope.h(true) }
            collection.f(queryFields)
                .addOnSuccessListener(t0.r_2(onSaved, 20))
                .addOnFailureListener(k0.b_2(producerScope, 19))
        }
    }
}
