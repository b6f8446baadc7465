package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits true while the stored value is none of "A", "C", "D", "true", "false". */
class TrialAvailableFlow(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(out: FlowCollector<Boolean>) {
        source.collect(TrialAvailableCollector(out))
    }

    /** Emits whether the value is none of "A", "C", "D", "true", "false". */
    class TrialAvailableCollector(private val out: FlowCollector<Boolean>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // "true" and "false" match StatusFlow's output for a Robokassa success. Any other
            // text, including "" and "Service error", yields true.
            val isAvailable = value != "A" && value != "C" && value != "D" &&
              value != "true" && value != "false"
            out.emit(isAvailable)
        }
    }
}
