package subscription

import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends at most one id per snapshot; if the first document lacks the field, nothing is sent.
 */
fun ProducerScope<String>.InvoiceIdSuccessListener(): (w5.r_2) -> Unit = { snapshot ->
    if (snapshot.b.b.a.isEmpty() || snapshot.a().isEmpty()) {
        trySend(element = "")
    } else {
        snapshot.a().firstOrNull()?.let { doc ->
            val key = w5.g_2.a("invoiceId").a
            doc.c?.e(key)
                ?.let { value ->
                    w5.x_2(doc.a).a(value)
                }
                ?.let { id ->
                    trySend(element = id.toString())
                }
        }
    }
}
