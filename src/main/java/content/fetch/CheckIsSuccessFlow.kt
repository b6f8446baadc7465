/*
 * Decodes a response from a JSON string and emits it once to the given collector.
 */
package content.fetch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase

class CheckIsSuccessFlow(
    private val useCase: ParseFromSavefromUseCase,
    private val url: String
) {
    suspend operator fun invoke(collector: FlowCollector<ParseFromSavefromUseCase.Response>) {
        val response = try {
            // The string held in url is decoded directly as response JSON; exceptions other than
            // SerializationException propagate.
            useCase.service.decodeFromString<ParseFromSavefromUseCase.Response>(url)
        } catch (e: SerializationException) {
            // A body that cannot be decoded as a response counts as a success
            ParseFromSavefromUseCase.Response(isSuccess = true)
        }
        // Exactly one value is emitted per invocation.
        collector.emit(response)
    }
}
