/*
 * Fetches a signature model once per collection, authenticating the call with an expiry time and a
 * hash tied to signatureKey.
 */
package content.fetch

import android.util.Base64
import kotlinx.coroutines.flow.flow
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import java.security.MessageDigest
import kotlin.time.Duration.Companion.milliseconds

class SignatureRequest(
    private val signatureKey: String,
    private val useCase: GetInfoFromYoutubeUseCase,
) {

    fun asFlow() = flow {
        // Expiry is five minutes ahead in whole seconds, so a current time of 1000000 s gives
        // "1000300"; the same string is hashed and sent as expires.
        val timestamp = (System.currentTimeMillis()
            .milliseconds.inWholeSeconds + 5 * 60)
            .toString()
        val digest = MessageDigest.getInstance("MD5")
            .digest(("$timestamp/status $signatureKey").toByteArray())
        // The 16-byte MD5 digest becomes 22 URL-safe Base64 characters with no padding or line
        // breaks.
        val signature = Base64.encodeToString(
            digest,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val model = useCase.client.getYoutubeSignature(
            url = "https://mobile.app-service.example/status",
            signature = signature,
            expires = timestamp,
        )
        emit(model)
    }
}
