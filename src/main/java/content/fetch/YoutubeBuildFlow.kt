/*
 * Each build() call wraps url and useCase in a fresh SignatureRequest flow.
 */
package content.fetch

import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase

class YoutubeBuildFlow(
	val url: String,
	val useCase: GetInfoFromYoutubeUseCase
) {
	fun build() = SignatureRequest(url, useCase).asFlow()
}
