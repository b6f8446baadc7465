/*
 * Keeps a FirebaseFirestore instance and declares an id-and-email value type, with no methods.
 */
package subscription

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreInvoiceStore(private val firestore: FirebaseFirestore) {


  data class Params(
    val id: String = "",
    val email: String = "",
  )

}
