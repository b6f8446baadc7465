package subscription

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Holds the Firestore instance; callers build their queries on it directly.
 */
class FirestoreDataSource(
    val firestore: FirebaseFirestore
)
