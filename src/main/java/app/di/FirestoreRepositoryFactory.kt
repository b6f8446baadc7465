package app.di

import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.FirestoreInvoiceStore

internal class FirestoreRepositoryFactory : Function2<Scope, ParametersHolder, FirestoreInvoiceStore> {

    /**
     * Returns the concrete FirestoreInvoiceStore type rather than Any?, unlike the other factories
     * here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FirestoreInvoiceStore {
        return FirestoreInvoiceStore(scope.get<FirebaseFirestore>())
    }
}
