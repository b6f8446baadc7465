package app.files2

import kotlinx.coroutines.flow.Flow

/**
 * Base of the use cases that hand out a flow. With [arity] 1 the flow takes a parameter and comes
 * from [createFactory] or [write]; with 0 it comes from [flow], [read], [workInfoFlowFactory] or
 * [createInitializer], whichever the subclass gives. Callers use [observe].
 */
abstract class DefinitionBase<P, R>(private val arity: Int = 0) {

    open val write: (P) -> Flow<R> get() = { error("${javaClass.name} takes no parameter") }

    open fun createFactory(): (P) -> Flow<R> = write

    open fun createInitializer(): () -> Flow<R> = { error("${javaClass.name} needs a parameter") }

    open val workInfoFlowFactory: () -> Flow<R> get() = createInitializer()

    open val read: () -> Flow<R> get() = workInfoFlowFactory

    open val flow: () -> Flow<R> get() = read

    @Suppress("UNCHECKED_CAST")
    fun observe(params: P? = null): Flow<R> =
        if (arity == 1) createFactory()(params as P) else flow()
}
