/*
 * The base for response bodies: subclasses supply the source and metadata, and string() decodes
 * the whole body.
 */
package response

import java.io.Closeable
import okhttp3.MediaType
import okhttp3.internal.closeQuietly
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource

abstract class ResponseBody : Closeable {
    abstract fun contentLength(): Long

    abstract fun contentType(): MediaType?

    abstract fun source(): BufferedSource

    /**
     * Reads every remaining byte and closes the source afterward. The content type's charset is
     * used, or UTF-8 when there is none.
     */
    fun string() = source().use {
        // A byte order mark overrides the declared charset.
        val contentLength = it
            .readString(
                charset = it.readBomAsCharset(
                    contentType()
                        ?.charset(
                            Charsets.UTF_8
                        ) ?: Charsets.UTF_8
                )
            )
        contentLength
    }

    /**
     * closeQuietly swallows exceptions thrown while closing.
     */
    override fun close() = source().closeQuietly()
}
