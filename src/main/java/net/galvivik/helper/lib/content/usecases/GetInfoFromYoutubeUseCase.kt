package net.galvivik.helper.lib.content.usecases

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.content.di.SavefromApi
import content.Content
import kotlinx.serialization.Serializable

/**
 * The video site's flow: the app's service hands out the client props and the signature actions
 * ([Signature]), the site's player endpoint the formats ([YoutubeInfo]); content.fetch builds the
 * variants with the helpers below.
 */
class GetInfoFromYoutubeUseCase(
    val client: SavefromApi,
    val dataStore: DataStore<Preferences>,
) {

    @Serializable
    data class Signature(val result: Result) {
        @Serializable
        data class Result(val currentClientProps: ClientProps, val currentSignature: CurrentSignature)

        @Serializable
        data class ClientProps(val clientName: String, val clientVersion: String, val key: String)

        @Serializable
        data class CurrentSignature(val sts: String, val actionList: List<Action>, val nSigCode: String)

        @Serializable
        data class Action(val name: String, val value: Int = 0)
    }

    @Serializable
    data class YoutubeInfo(val videoDetails: VideoDetails, val streamingData: StreamingData) {
        @Serializable
        data class VideoDetails(val title: String)

        @Serializable
        data class StreamingData(val formats: List<Format> = emptyList(), val adaptiveFormats: List<Format> = emptyList())

        @Serializable
        data class Format(
            val mimeType: String,
            val qualityLabel: String = "",
            val url: String = "",
            val signatureCipher: String = "",
        )
    }

    companion object {
        val SIGNATURE_KEY = stringPreferencesKey("key_signature")

        val VIDEO_ID_PATTERN = "(?<=v=|shorts/|youtu\\.be/)[\\w-]+".toRegex()

        /** "audio/mp4" is m4a; otherwise the subtype of the MIME type, as "mp4" or "webm". */
        fun getFileExtension(format: YoutubeInfo.Format): String {
            val type = format.mimeType.substringBefore(";")
            return if (type == "audio/mp4") "m4a" else type.substringAfter("/")
        }

        /** The quality label with its frame rate, as "720p60"; empty for audio. */
        fun extractFrameRate(format: YoutubeInfo.Format): String = format.qualityLabel

        /** A plain URL as given; a ciphered one gets its signature unscrambled by the actions, in order. */
        fun buildDecryptedUrl(
            format: YoutubeInfo.Format,
            useCase: GetInfoFromYoutubeUseCase,
            actionList: List<Signature.Action>,
        ): String {
            if (format.signatureCipher.isEmpty()) return format.url
            val cipher = Uri.parse("?" + format.signatureCipher)
            var signature = cipher.getQueryParameter("s").orEmpty()
            for (action in actionList) {
                signature = when (action.name) {
                    "reverse" -> signature.reversed()
                    "splice" -> signature.drop(action.value)
                    else -> signature.toCharArray().also {
                        val index = action.value % it.size
                        val first = it[0]
                        it[0] = it[index]
                        it[index] = first
                    }.concatToString()
                }
            }
            return Uri.parse(cipher.getQueryParameter("url")).buildUpon()
                .appendQueryParameter(cipher.getQueryParameter("sp") ?: "signature", signature)
                .build().toString()
        }

        /** The height in a variant's quality label, "1080p60" gives 1080; 0 without one. */
        fun parseQualityHeight(variant: Content.Variant): Int =
            variant.quality.takeWhile(Char::isDigit).toIntOrNull() ?: 0
    }
}
