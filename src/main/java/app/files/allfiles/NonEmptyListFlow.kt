/*
 * Wraps an upstream flow of lists and passes on only the non-empty lists, dropping empty
 * emissions. Collection is handed to the upstream with a filtering collector wrapped around the
 * downstream one.
 */
package app.files.allfiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListFlow(
    private val upstream: Flow<List<Any>>
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect(NonEmptyListCollector(collector))
    }

    private class NonEmptyListCollector(
        private val collector: FlowCollector<List<Any>>
    ) : FlowCollector<List<Any>> {

        override suspend fun emit(value: List<Any>) {
            if (value.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
