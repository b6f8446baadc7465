/*
 * Ignores the Void result and offers true through trySend, which neither suspends nor throws.
 */
package subscription

import kotlinx.coroutines.channels.ProducerScope

internal class VoidResultListener(
    private val producerScope: ProducerScope<Boolean>
) : Function1<Void?, Unit> {
    override fun invoke(v: Void?) {
        producerScope.trySend(true)
    }
}
