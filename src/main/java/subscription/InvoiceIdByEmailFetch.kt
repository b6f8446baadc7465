package subscription

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class InvoiceIdByEmailFetch(
    private val dataSource: FirestoreDataSource,
    private val email: String
) {
    suspend operator fun invoke(producer: ProducerScope<String>) {
        val completionTask = dataSource.firestore
            .collection(FirestoreDataSource.INVOICES)
            .whereEqualTo("email", email)
            .get()

        completionTask
            .apply {
                addOnSuccessListener(producer.InvoiceIdSuccessListener())
                // After the success listener has run, the channel closes so the flow completes.
                addOnSuccessListener { producer.close() }
                // A failure closes the channel with the exception, so the collector receives it as
                // a thrown error.
                addOnFailureListener { exception -> producer.close(exception) }
            }

        // Suspends until the channel closes, on success or on failure.
        producer.awaitClose {}
    }
}
