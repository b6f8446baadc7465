/*
 * Chooses the flow for a parse response: a fresh ParseFlow run for accepted responses, or a single
 * Failure otherwise.
 */
package content.fetch

import content.ContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase

class ParseResponseBuilder(
    private val useCase: ParseFromSavefromUseCase,
    private val url: String,
) {

    fun build(
        response: ParseFromSavefromUseCase.Response
    ): Flow<ContentResult> {
        // Only an explicit false rejects, and a null isSuccess counts as success; a rejected
        // response's responseType becomes the reason, empty when null.
        return if (response.isSuccess != false) {
            flow(
                ParseFlow(
                    useCase = useCase,
                    url = url,
                )::invoke
            )
        } else {
            flowOf(
                ContentResult.Failure(
                    reason = response.responseType.orEmpty(),
                )
            )
        }
    }
}
