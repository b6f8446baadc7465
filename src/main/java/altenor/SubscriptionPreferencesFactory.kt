package altenor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionPreferencesFactory : Function2<Scope, ParametersHolder, SubscriptionPreferences> {

    /**
     * The DataStore<Preferences> is resolved from the scope by its type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = SubscriptionPreferences(
            dataStore = p1.get()
    )
}
