package subscription

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Holds the Firestore instance; callers build their queries on it directly.
 */
class FirestoreDataSource(
    val firestore: FirebaseFirestore
) {
    companion object {
        /** The collection of invoice documents (fields `email`, `invoiceId`). */
        const val INVOICES = "invoices"
    }
}
