/*
 * Requests one Instagram post by shortcode through the use case's client and emits the single
 * response to the given collector.
 */
package content.fetch

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase

class InstagramPostFetcher(
	private val useCase: GetInfoFromInstagramUseCase,
	private val shortcode: String,
	private val language: String
) {
	suspend fun fetch(collector: FlowCollector<GetInfoFromInstagramUseCase.InstagramContent>) {
		// The language string is passed as the cookies argument.
		val result = useCase.client.getInstagramContent(
			url = "https://www.instagram.com/graphql/query/?query_hash=9f8827793ef34641b2fb195d4d41151c&variables={\"shortcode\": \"$shortcode\"}",
			cookies = language
		)
		collector.emit(result)
	}
}
