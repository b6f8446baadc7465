/*
 * Maps each Instagram content response from the source flow to one ContentResult.Success whose
 * list holds built media results. For each element it slugs the first caption, branches on the
 * media type string and emits; a missing or unknown type throws IllegalStateException and ends
 * collection.
 */
package content.fetch

import content.ContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import java.util.regex.Pattern

class InstagramContentFlow(
	private val source: Flow<GetInfoFromInstagramUseCase.InstagramContent>,
	private val useCase: GetInfoFromInstagramUseCase
) : Flow<ContentResult> {

	override suspend fun collect(collector: FlowCollector<ContentResult>) {
		source.collect {
			val data = it.data
			val media = data.shortcodeMedia
			var caption = media?.edgeMediaToCaption?.edges?.getOrNull(0)?.captionNode?.text ?: ""
			// Runs of non-word characters become one dash before the 40-character cut, so "Hello,
			// world!" gives "Hello-world-".
			caption = Pattern.compile("[\\W]+").matcher(caption).replaceAll("-")
			caption = caption.take(40)
			val mediaType = media?.type

			val result = when {
				media == null || mediaType == null -> throw IllegalStateException("Unknown type")
				mediaType == "GraphSidecar" -> {
					// Every sidecar child is built with the parent's caption and the
					// "GraphSidecar" type.
					val list = media.edgeSidecarToChildren
						.edges
						.map { GetInfoFromInstagramUseCase.buildResult(
							media = it.node,
							title = caption,
							type = mediaType
						) }
					list
				}
				mediaType == "GraphVideo" || mediaType == "GraphImage" -> {
					val c = GetInfoFromInstagramUseCase.buildResult(
						media = media,
						title = caption,
						type = mediaType
					)
					listOf(c)
				}

				else -> throw IllegalStateException("Unknown type")
			}
			collector.emit(ContentResult.Success(result, isUsedServer = false))
		}
	}
}
