package content.fetch

import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import qb.o0_2

class YoutubeBuildFlow(
	val url: String,
	val useCase: GetInfoFromYoutubeUseCase
) {
	/**
	 * Each call wraps a new SignatureRequest; nothing is cached.
	 */
	fun build() = o0_2(SignatureRequest(url, null, useCase))
}
