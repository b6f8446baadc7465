/*
 * Exposes the stored invoice id and email as a flow that emits again on each DataStore change.
 */
package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InvoiceStore(private val store: DataStore<Preferences>) {

  fun observeParams(): Flow<Params> = store.data.map(StoredInvoiceReader)


  data class Params(val id: String, val email: String)
}
