/*
 * Adapts an EditText into a producer of text changes, meant to run inside a channel-based flow
 * builder. Before each change it hides the empty state and turns loading on. After the change it
 * offers the new text to the channel. The watcher is detached when the producer closes.
 */
package files.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SearchTextChanges(private val text: EditText, private val view: SearchFragment) {

    suspend fun ProducerScope<CharSequence>.observeTextChanges() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                view.setEmptyState(false)
                view.setLoading(true)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // trySend never suspends; if the channel is full or closed, the text is dropped.
                trySend(s)
            }
        }
        text.addTextChangedListener(textWatcher)
        // This suspends until the channel closes or collection is cancelled, so the watcher stays
        // attached only while the flow is collected.
        awaitClose { text.removeTextChangedListener(textWatcher) }
    }
}
