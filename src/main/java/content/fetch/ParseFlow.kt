/*
 * Parses a JSON string into Content items and emits them in a single ContentResult.Success.
 */
package content.fetch

import content.Content
import content.ContentResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase

class ParseFlow(
    private val useCase: ParseFromSavefromUseCase,
    private val url: String
) {
    suspend operator fun invoke(collector: FlowCollector<ContentResult>) {
        // Parsed once to learn the shape, then decoded again below; malformed JSON throws here.
        val element: JsonElement = useCase.service.parseToJsonElement(url)
        val contents: List<Content> = when (element) {
            is JsonArray -> {
                // Array elements whose built variants are empty are dropped, so [a, b] with b
                // empty yields [a]; a single object is kept regardless.
                useCase
                    .service
                    .decodeFromString<List<ParseFromSavefromUseCase.Urls>>(url)
                    .map(useCase::buildResult)
                    .filter { it.variants.isNotEmpty() }
            }
            is JsonObject -> listOf(
                useCase
                    .buildResult(useCase.service.decodeFromString<ParseFromSavefromUseCase.Urls>(url))
            )
            else -> emptyList()
        }
        // Success is emitted even for an empty list, as from a primitive or null value.
        collector.emit(
            ContentResult.Success(
                contents,
                true
            )
        )
    }
}
