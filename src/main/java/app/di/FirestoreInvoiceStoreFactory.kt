/*
 * Wraps the FirebaseFirestore instance resolved from the Koin scope in a FirestoreInvoiceStore;
 * the scope must hold a FirebaseFirestore definition or resolution fails.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.firebase.firestore.FirebaseFirestore
import subscription.FirestoreInvoiceStore

internal class FirestoreInvoiceStoreFactory : Function2<Scope, ParametersHolder, FirestoreInvoiceStore> {

    override fun invoke(scope: Scope, params: ParametersHolder): FirestoreInvoiceStore {
        val firebaseFirestore = scope.get<FirebaseFirestore>()
        return FirestoreInvoiceStore(firebaseFirestore)
    }
}
