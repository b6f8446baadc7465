/*
 * A response body that returns the content type, length and source passed to its constructor.
 */
package response

import okhttp3.MediaType
import okio.BufferedSource

internal class ByteStreamResponseBody(
    private val contentType:
    MediaType?,
    private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {

    override fun contentLength() = contentLength

    override fun contentType() = contentType

    override fun source() = source
}
