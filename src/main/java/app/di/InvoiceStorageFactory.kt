package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import subscription.InvoiceStorage

internal class InvoiceStorageFactory : Function2<zh.d_2, wh.a_2, Any?> {
    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Erased generics mean only DataStore is checked here, not the Preferences type argument.
        val dataStore = androidx.fragment.app.i_2.c(
            scope, "\$this\$factory", params, "it", DataStore::class.java, null, null
        ) as DataStore<Preferences>
        return InvoiceStorage(dataStore)
    }
}
