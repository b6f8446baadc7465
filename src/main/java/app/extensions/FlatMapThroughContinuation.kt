package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Collects the flow returned by [transform] for every value, then emits the value itself.
 */
fun <T> Flow<T>.flatMapThrough(transform: (T) -> Flow<*>): Flow<T> = flow {
    // Each value is emitted only after its inner flow completes, and values keep their order.
    collect { value ->
        transform(value).collect()
        emit(value)
    }
}
