/*
 * Handles the result of the query that SaveSubscriptionInfoInDbCoroutine builds. When a first
 * document with an id is present, it turns the same queryFields into one update mutation for that
 * document and submits it. Otherwise it delegates to saveDocument. Both paths report back through
 * the producerScope they are given, while the caller stays suspended in awaitClose.
 */
package subscription

import b6.l_2
import b6.n_2
import com.google.android.gms.tasks.TaskCompletionSource
import f6.e_2
import java.util.Collections
import kotlinx.coroutines.channels.ProducerScope
import w5.b_2
import w5.g_2
import w5.h_2
import w5.r_2
import y0.u0_2
import y5.i0_2
import y5.l0_2

// Updates the first matching document, or adds a new one when the query found none
internal class SaveInfoResultHandler(
    private val collection: b_2,
    private val queryFields: Map<String, String>,
    private val producerScope: ProducerScope<Boolean>
) : Function1<r_2, Unit> {
    override fun invoke(result: r_2) {
        // documentId stays null when the result is empty or any link in the chain is null, and
        // that case falls through to saveDocument.
        val document = result.firstOrNull()
        val documentId = document?.b?.a?.g()

        if (documentId != null) {
            // first() returns the same element that firstOrNull found, because that element was
            // non-null.
            val otherDocumentId = result.first().b.a.g()
            val otherDocument = collection.g(otherDocumentId)

            // Parses the fields into a patch mutation for the existing document
            val dataReader = otherDocument.b.g
            com.bumptech.glide.manager.f_2.i(queryFields, "Provided update data must not be null.")
            val queryFirebaseObjects = m5.c_2(l0_2.Update)
            val encodeEmptyProto = l_2.c
            val newFields = n_2()

            // Each entry of queryFields is handled on its own, so a field that gets skipped does
            // not affect the others.
            queryFields.forEach { (field, value) ->
                val newKey = g_2.a(field).a
                val newValue: Any = value

                if (newValue is h_2.c_2) {
                    (queryFirebaseObjects.b as MutableSet<l_2>).add(newKey)
                } else {
                    val encode = if (encodeEmptyProto == null) null else encodeEmptyProto.a(newKey) as l_2
                    val objectValue = i0_2(queryFirebaseObjects, encode, false)

                    if (encode != null) {
                        for (index in 0 until objectValue.b.k()) {
                            objectValue.d(objectValue.b.h(index))
                        }
                    }

                    val parsedValue = dataReader.c(e_2.b(newValue, e_2.b_2.d), objectValue)

                    // A field enters the key set and newFields only when its parse returns
                    // non-null. For example, when both invoiceId and email parse, the mask and the
                    // data each hold two keys.
                    if (parsedValue != null) {
                        (queryFirebaseObjects.b as MutableSet<l_2>).add(newKey)
                        newFields.g(newKey, parsedValue)
                    }
                }
            }

            // The mask is built from the set the loop filled, so it names only the keys kept
            // above.
            val fieldMask = c6.d_2(queryFirebaseObjects.b as MutableSet<l_2>)
            val transforms = Collections.unmodifiableList(queryFirebaseObjects.c as ArrayList<Any>)
            val precondition = c6.m_2(null, true)
            val client = otherDocument.b.i
            val key = otherDocument.a

            // The update is one mutation, aimed at the existing document's key.
            val mutations = Collections.singletonList(c6.l_2(key, newFields, fieldMask, precondition, transforms))

            synchronized(client.d.a) {}
            // The TaskCompletionSource goes to client.d.b inside u0_2. Its task, and the
            // continuation built on it, complete only once that source is set.
            val source = TaskCompletionSource<Void>()
            client.d.b(u0_2(2, client, mutations, source))
            val task = source.task.continueWith(f6.g_2.a, f6.o_2.b)

            val onUpdated = VoidResultListener(producerScope)

            // On success, VoidResultListener sends true to the producer.
            task.addOnSuccessListener(androidx.activity.result.b_2(2, onUpdated))
                .addOnFailureListener(z0.c_2(9, collection, queryFields))
        } else {
            // With no usable document id, a new document is written instead of an update.
            SaveSubscriptionInfoInDbCoroutine.saveDocument(collection, queryFields, producerScope)
        }
    }
}
