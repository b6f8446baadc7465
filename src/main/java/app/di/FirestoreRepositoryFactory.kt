package app.di

import com.google.firebase.firestore.FirebaseFirestore
import subscription.FirestoreInvoiceStore

internal class FirestoreRepositoryFactory : Function2<zh.d_2, wh.a_2, FirestoreInvoiceStore> {

    /**
     * Returns the concrete FirestoreInvoiceStore type rather than Any?, unlike the other factories
     * here.
     */
    override fun invoke(scope: zh.d_2, params: wh.a_2): FirestoreInvoiceStore {
        val firebaseFirestore = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", FirebaseFirestore::class.java, null, null
        ) as FirebaseFirestore
        return FirestoreInvoiceStore(firebaseFirestore)
    }
}
