package altenor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.i_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionStoreFactory : Lambda<SubscriptionPreferences>(2),
        Function2<Scope, ParametersHolder, SubscriptionPreferences> {

    /**
     * The cast is unchecked: a DataStore with another type parameter passes here and fails only on
     * first use.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = SubscriptionPreferences(
            dataStore = i_2.c(p1, "\$this\$factory", p2, "it", DataStore::class.java, null, null) as DataStore<Preferences>
    )
}
