package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import layout.LayoutPreferences

internal class CacheStoreFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // The cast checks only DataStore at runtime; the Preferences type argument is erased.
        val dataStore = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", DataStore::class.java, null, null
        ) as DataStore<Preferences>
        return LayoutPreferences(dataStore)
    }
}
