package subscription

/** The stored invoice id and e-mail, as StoredInvoiceReader reads them. */
typealias StoredInvoiceParams = InvoiceStore.Params

/** An invoice id found for an e-mail, as InvoiceStorage saves it. */
typealias InvoiceParams = InvoiceStorage.InvoiceParams
