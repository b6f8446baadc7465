/*
 * Maps each upstream value, cast to String, to true only when it is "A" or "true", and to false
 * otherwise.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveStateCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        (value as String).let { it == "A" || it == "true" }
    )
}
