/*
 * Koin definition that builds a FirestoreDataSource, resolving its firestore argument by its
 * declared type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.FirestoreDataSource

class FirestoreDataSourceFactory : Function2<Scope, ParametersHolder, FirestoreDataSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FirestoreDataSource {
        return FirestoreDataSource(
            firestore = p1.get()
        )
    }
}
