/*
 * Emits the EditText's current contents once into a flow collector.
 */
package files.search

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

class SearchTextEmitter(private val text: EditText) {

    suspend fun FlowCollector<Editable?>.emitText() {
        emit(text.text)
    }
}
