/*
 * Does nothing, so passing it to awaitClose adds no cleanup when the channel closes.
 */
package subscription

internal object EmptyResultAction : Function0<Unit> {
    override fun invoke() {}
}
