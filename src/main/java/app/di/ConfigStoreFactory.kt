package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import layout.LayoutDataStore

internal class ConfigStoreFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Only DataStore is verified by this cast; its Preferences type argument is erased.
        val dataStore = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", DataStore::class.java, null, null
        ) as DataStore<Preferences>
        return LayoutDataStore(dataStore)
    }
}
