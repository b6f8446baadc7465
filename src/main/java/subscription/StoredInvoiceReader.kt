/*
 * Maps a DataStore snapshot to InvoiceStore.Params using the keys that InvoiceStorage writes.
 */
package subscription

import androidx.datastore.preferences.core.Preferences

/** (Preferences) -> [InvoiceStore.Params]; missing values become "". */
internal object StoredInvoiceReader : (Preferences) -> InvoiceStore.Params {
    /**
     * A stored value is returned unchanged, and only a missing key is replaced.
     */
    override fun invoke(prefs: Preferences): InvoiceStore.Params =
        InvoiceStore.Params(
            id = prefs[InvoiceStorage.invoiceIdKey].orEmpty(),
            email = prefs[InvoiceStorage.emailKey].orEmpty(),
        )
}
