package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class InvoiceStore(private val store: DataStore<Preferences>) {


  /**
   * Pairs an invoice id with an email; StoredInvoiceReader builds it from preferences.
   */
  data class Params(val id: String, val email: String)
}
