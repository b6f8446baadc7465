/*
 * Builds a query-success callback that sends an empty string when nothing matched, else the first
 * document's invoiceId if that field is a string.
 */
package subscription

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

fun ProducerScope<String>.InvoiceIdSuccessListener(): (QuerySnapshot) -> Unit = { snapshot ->
    if (snapshot.isEmpty) {
        trySend(element = "")
    } else {
        snapshot.documents.firstOrNull()?.getString("invoiceId")?.let { id ->
            trySend(element = id)
        }
    }
}
