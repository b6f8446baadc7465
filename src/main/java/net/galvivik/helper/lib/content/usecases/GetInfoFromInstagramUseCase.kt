/*
 * Turns an Instagram link into a flow of content results. The shortcode is cut from the URL, a
 * post fetcher is wrapped in a content flow, and errors in that flow are passed to an error
 * handler. A link without a shortcode yields a single failure. The nested serializable classes
 * describe the post JSON, and buildResult turns one media node into downloadable variants.
 */
package net.galvivik.helper.lib.content.usecases

import app.content.di.SavefromApi
import content.Content
import content.ContentResult
import content.fetch.InstagramContentFlow
import content.fetch.InstagramPostFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import usecase.UseCaseFlow

class GetInfoFromInstagramUseCase(
    val client: SavefromApi,
) : UseCaseFlow<GetInfoFromInstagramUseCase.Params, ContentResult>(1) {
    /**
     * One loader is created per use case instance and handed out by createFactory.
     */
    private val loader = ShortcodeLoader()

    private inner class ShortcodeLoader :
        (Params) -> Flow<ContentResult> {
        override fun invoke(
            params: Params,
        ): Flow<ContentResult> =
            SHORTCODE_PATTERN.find(params.url)
                ?.groupValues
                ?.getOrNull(1)
                ?.let { shortcode ->
                    ContentResult.Failure()
                    // The fetcher's fetch is the flow's builder block, so the request runs only
                    // when the flow is collected, and again on each collection.
                    val postFetcher = flow(
                        InstagramPostFetcher(this@GetInfoFromInstagramUseCase, shortcode, params.cookie)::fetch,
                    )
                    // Exceptions thrown upstream of catch, including those from the fetcher, are
                    // passed to InstagramFlowErrorHandler instead of reaching the collector.
                    InstagramContentFlow(postFetcher, this@GetInfoFromInstagramUseCase)
                        .catch { InstagramFlowErrorHandler(it) }
                }
                ?: flowOf(ContentResult.Failure())
    }

    /**
     * Returns the same loader on every call, so all parameter sets share it.
     */
    override fun createFactory(): (Params) -> Flow<ContentResult> = loader

    /**
     * cookie is passed unchanged to the post fetcher together with the shortcode.
     */
    data class Params(val url: String, val cookie: String)

    @Serializable
    data class InstagramContent(
        val data: Data,
    ) {
        @Serializable
        data class Data(
            @SerialName("shortcode_media")
            val shortcodeMedia: ShortcodeMedia? = null,
        ) {
            /**
             * A media node can hold child nodes of the same type through edgeSidecarToChildren.
             * Because of the defaults, absent keys decode to empty strings and empty edge lists.
             */
            @Serializable
            data class ShortcodeMedia(
                @SerialName("__typename")
                val type: String,
                @SerialName("display_url")
                val displayUrl: String = "",
                @SerialName("video_url")
                val videoUrl: String = "",
                @SerialName("edge_media_to_caption")
                val edgeMediaToCaption: EdgeMediaToCaption = EdgeMediaToCaption(),
                @SerialName("edge_sidecar_to_children")
                val edgeSidecarToChildren: EdgeSidecarToChildren = EdgeSidecarToChildren(),
            ) {
                @Serializable
                data class EdgeSidecarToChildren(
                    val edges: List<SidecarEdge>,
                ) {
                    /**
                     * This no-argument constructor supplies the empty list used as the property
                     * default.
                     */
                    constructor() : this(emptyList())

                    @Serializable
                    data class SidecarEdge(val node: ShortcodeMedia)
                }
                @Serializable
                data class EdgeMediaToCaption(
                    val edges: List<CaptionEdge>,
                ) {
                    constructor() : this(emptyList())

                    @Serializable
                    data class CaptionEdge(
                        @SerialName("node")
                        val captionNode: CaptionNode,
                    ) {
                        @Serializable
                        data class CaptionNode(val text: String)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The chosen URL depends on media.type, while the extra mp3 variant depends on the
         * separate type argument.
         */
        fun buildResult(media: InstagramContent.Data.ShortcodeMedia, title: String, type: String): Content =
            (if (media.type == "GraphVideo") media.videoUrl else media.displayUrl)
                .let { url ->
                    val extension = url.substringBefore("?").substringAfterLast(".")
                    val base = Content.Variant(
                        extension = extension,
                        quality = "",
                        firstUrl = url,
                    )
                    buildList {
                        add(base)
                        // For "GraphVideo" the list holds two entries, the original file and a
                        // copy marked CONVERT with extension mp3; otherwise it holds only the
                        // original.
                        if (type == "GraphVideo")
                            add(
                                base.copy(
                                    actionAfter = Content.ActionAfter.CONVERT,
                                    extension = "mp3",
                                ),
                            )
                    }
                }
                .let {
                    Content(
                        title = title,
                        domain = "instagram",
                        sigFunction = "",
                        variants = it,
                    )
                }
        /**
         * Group 1 stops at the first "/", "?", "#" or "&". The optional path segment before p, tv
         * or reel also accepts links such as instagram.com/name/p/XYZ.
         */
        val SHORTCODE_PATTERN = "instagram\\.com/(?:.+/)?(?:p|tv|reel)/([^/?#&]+)"
            .toRegex()
    }
}
