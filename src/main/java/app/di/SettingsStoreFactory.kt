package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.preferences.FirstLaunchPreferences

internal class SettingsStoreFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Generics are erased, so this cast verifies only DataStore, not its Preferences type.
        val dataStore = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", DataStore::class.java, null, null
        ) as DataStore<Preferences>
        return FirstLaunchPreferences(dataStore)
    }
}
