package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import app.screen.produce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Persists invoice id and email.
 * Keys: "key_invoice_id" (id), "key_user_email" (email).
 */
class InvoiceStorage(private val store: DataStore<Preferences>) {


  data class Params(
    val id: String = "",
    val email: String = "",
  )

  /**
   * An empty id or email is stored as "", not removed, and observeStatus then uses "" instead of
   * its params.
   */
  fun saveInvoice(params: Params): Flow<Unit> =
    store.produce { prefs ->
      prefs[invoiceIdKey] = params.id
      prefs[emailKey] = params.email
    }.flowOn(Dispatchers.IO)

  companion object {
    // These key names are persisted on device, and observeStatus and StoredInvoiceReader read
    // them, so renaming one hides saved invoices.
    val invoiceIdKey: Preferences.Key<String> = PreferencesKeys.stringKey("key_invoice_id")
    val emailKey: Preferences.Key<String> = PreferencesKeys.stringKey("key_user_email")
  }
}
