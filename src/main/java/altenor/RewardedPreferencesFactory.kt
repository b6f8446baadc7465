package altenor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.i_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RewardedPreferencesFactory : Lambda<RewardedVideoPreferences>(2),
        Function2<Scope, ParametersHolder, RewardedVideoPreferences> {

    /**
     * The cast is unchecked: a DataStore with another type parameter passes here and fails only on
     * first edit.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = RewardedVideoPreferences(
            dataStore = i_2.c(p1, "\$this\$factory", p2, "it", DataStore::class.java, null, null) as DataStore<Preferences>
    )
}
