/*
 * Saves an invoice id and a user email into a Preferences DataStore through a cold flow, and the
 * companion keys are read back by StoredInvoiceReader and SubscriptionStatusUseCase.
 */
package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Persists invoice id and email.
 * Keys: "key_invoice_id" (id), "key_user_email" (email).
 */
class InvoiceStorage(private val store: DataStore<Preferences>) {


  data class InvoiceParams(
    val invoiceId: String = "",
    val userEmail: String = "",
  )

  /**
   * The flow is cold, so nothing is written until it is collected, and every collection writes
   * again.
   */
  fun saveInvoice(params: InvoiceParams): Flow<Unit> =
    flow {
      store.edit { prefs ->
        prefs[invoiceIdKey] = params.invoiceId
        prefs[emailKey] = params.userEmail
      }
      /**
       * This is emitted only after edit returns, so a collector knows both keys have been stored.
       */
      emit(Unit)
    }.flowOn(Dispatchers.IO)

  companion object {
    val invoiceIdKey: Preferences.Key<String> = stringPreferencesKey("key_invoice_id")
    val emailKey: Preferences.Key<String> = stringPreferencesKey("key_user_email")
  }
}
