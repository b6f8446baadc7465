package usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case whose work is the flow that [createFactory] builds for the given params; [execute]
 * runs it on the IO dispatcher when [dispatcher] is 1, else on the default one.
 */
abstract class UseCaseFlow<P, R>(private val dispatcher: Int) {

    abstract fun createFactory(): (P) -> Flow<R>

    fun execute(params: P): Flow<R> =
        createFactory()(params).flowOn(if (dispatcher == 1) Dispatchers.IO else Dispatchers.Default)
}
