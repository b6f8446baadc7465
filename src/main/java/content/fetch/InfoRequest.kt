/*
 * Posts a player request for one video and emits the decoded info once. Client name, version, key
 * and signature timestamp all come from an already fetched Signature, so a signature result must
 * exist before this flow is built. The flow is cold, so every collection sends a new request.
 */
package content.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class InfoRequest(
    private val videoId: String,
    private val signature: GetInfoFromYoutubeUseCase.Signature,
    private val useCase: GetInfoFromYoutubeUseCase,
) {

    fun asFlow(): Flow<GetInfoFromYoutubeUseCase.YoutubeInfo> = flow {
        // Only the first VIDEO_ID_PATTERN match inside videoId is sent as the id, while the full
        // videoId still goes into referer.
        val currentId = videoId.let {
            GetInfoFromYoutubeUseCase.VIDEO_ID_PATTERN
                .find(it)?.value
        }
        val currentVersion = signature.result.currentClientProps.clientVersion
        val clientName = signature.result.currentClientProps.clientName
        val hl = "en"
        val sts = signature.result.currentSignature.sts
        val key = signature.result.currentClientProps.key
        val input = """{
                 "videoId": "$currentId",
                 "context": {
                   "client": {
                     "hl": "$hl",
                     "clientName": "$clientName",
                     "clientVersion": "$currentVersion"
                   }
                 },
                 "playbackContext": {
                   "contentPlaybackContext": {
                     "signatureTimestamp": "$sts",
                     "referer": "$videoId"
                   }
                 }
               }""".trimIndent().toRequestBody("application/json".toMediaType())

        val model = useCase.client.getYoutubeInfo(
            url = "https://www.youtube.com/youtubei/v1/player",
            apiKey = key,
            requestParams = input
        )
        // A null model throws IllegalStateException, which the catch in YoutubeInfoBuilder turns
        // into a Failure.
        emit(checkNotNull(model))
    }
}
