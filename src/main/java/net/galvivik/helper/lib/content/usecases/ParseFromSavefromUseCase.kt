package net.galvivik.helper.lib.content.usecases

import content.Content
import app.extensions.extractHost
import app.extensions.isAudio
import app.extensions.isVideo
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ParseFromSavefromUseCase(val service: Json) {

    // Ranks a quality label: known labels map to a fixed rank, otherwise a leading number wins.
    fun parseQuality(quality: String): Int {
        // The named labels stay within 0..6, so "4k" gives 6, and any other label ranks by its
        // leading digits, so "720p" gives 720 and outranks them.
        val max = quality.indexOfFirst { c -> !c.isDigit() }
        // With no leading digits the substring is empty and toIntOrNull yields null, so unknown
        // labels get -1 and sort last.
        val value = when (quality.lowercase()) {
            "ld" -> 0x00
            "sd" -> 0x02
            "hd" -> 0x04
            "2d" -> 0x01
            "3d" -> 0x03
            "4d" -> 0x05
            "4k" -> 0x06
            else -> (if (max == -1) quality else quality.substring(0, max)).toIntOrNull() ?: -1
        }
        return value
    }

    // Picks the variants to offer: an extra audio entry, the lowest ranked one and the two best ones.
    fun buildResult(urls: Urls): Content {
        var actionAfter = Content.ActionAfter.CONVERT

        val source = urls.meta?.source
        val title = urls.meta?.title ?: ""
        // The response host takes precedence over the host taken from the meta source; with
        // neither, the else branch handles the entry.
        val host = urls.host ?: source?.extractHost() ?: ""

        val mapped: List<Content.Variant> = when (host) {
            "tiktok.com" -> {
                val variants = urls.urls.filter { u -> u.extension?.isVideo() ?: false }.map { u ->
                    Content.Variant(extension = u.extension?.lowercase() ?: "", quality = u.quality ?: "", firstUrl = u.url)
                }.sortedByDescending { v -> parseQuality(v.quality) }

                val bestTwo = variants.take(2)
                // The last entry after the descending sort is the lowest ranked; with one or two
                // variants it also appears in bestTwo.
                val lowest = variants.reversed().take(1).firstOrNull()

                listOfNotNull(urls.urls.filter { u ->  u.extension?.isAudio() ?: false }.map { u ->
                    Content.Variant(extension = u.extension?.lowercase() ?: "", quality = "", firstUrl = u.url)
                }.firstOrNull()) + listOfNotNull(lowest) + bestTwo
            }
            "vk.com" -> {
                // The match on "Fast" is case-sensitive.
                val variants = urls.urls.filter { u -> !(u.quality?.contains("Fast") ?: false) }.map { u ->
                    Content.Variant(extension = u.extension?.lowercase() ?: "", quality = u.quality ?: "", firstUrl = u.url)
                }.sortedByDescending { v -> parseQuality(v.quality) }

                val bestTwo = variants.take(2)
                val lowest = variants.reversed().take(1).firstOrNull()
                val best = variants.firstOrNull()

                // The audio entry is a copy of the best variant marked for conversion, not a
                // separate source.
                listOfNotNull(best?.copy(actionAfter = actionAfter, extension = "mp3")) + listOfNotNull(lowest) + bestTwo
            }
            else -> {
                val variants = urls.urls.filter { u -> !(u.noAudio ?: false) }.map { u ->
                    Content.Variant(extension = u.extension?.lowercase() ?: "", quality = u.quality ?: "", firstUrl = u.url)
                }.sortedByDescending { v -> parseQuality(v.quality) }

                val bestTwo = variants.take(2)
                val lowest = variants.reversed().take(1).firstOrNull()
                val best = variants.firstOrNull()

                // The mp3 copy is offered only when the best variant's extension counts as video.
                listOfNotNull(best?.takeIf { u -> u.extension?.isVideo() ?: false }?.copy(actionAfter = actionAfter, extension = "mp3")) + listOfNotNull(lowest) + bestTwo
            }
        }

        return Content(title, host, "", mapped)
    }

    @Serializable
    data class Response(
        @SerialName("success") val isSuccess: Boolean? = null,
        @SerialName("response_type") val responseType: String? = null,
        @SerialName("hosting") val host: String? = null
    )

    @Serializable
    data class Urls(
        @SerialName("hosting") val host: String? = null,
        @SerialName("meta") val meta: Meta? = null,
        @SerialName("url") val urls: MutableList<Url>
    ) {
        @Serializable
        data class Meta(@SerialName("title") val title: String? = null, @SerialName("source") val source: String? = null)

        @Serializable
        data class Url(
            @SerialName("url") val url: String,
            @SerialName("name") val extension: String? = null,
            @SerialName("subname") val quality: String? = null,
            @SerialName("no_audio") val noAudio: Boolean? = null
        )
    }

}
