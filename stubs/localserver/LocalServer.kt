package localserver

import java.io.BufferedInputStream
import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in (not the real service): a small HTTP server on this machine that does the work of the outside servers
 * the app calls by host name: the app's content backend (`savefrom.php`, `status`), the video site's player
 * endpoint, Instagram's GraphQL query, the update JSON, the geo lookup (at `/geo`, for the setting `helper.geo.url`) and
 * the Bluesnap and Robokassa order status. It answers from the files that a run puts under [root]: the page at
 * `https://<host>/<path>` is the folder `root/<host without www./m.>/<path>`, and its media are the files in it
 * (`720p.mp4`, `1080p-video.mp4` video only, `audio.m4a`, `photo.jpg`...), served at `/media/...` with their real
 * sizes and types; the country of a client address is the text of `geo/<address>.txt`; an invoice is the file
 * `billing/<bluesnap|robokassa>/<invoice id>.txt` holding the buyer's e-mail, and it answers unpaid unless a test's
 * own [markPaid] call says otherwise. The app's requests reach it through the host setting
 * (`app.server.url`, see `app.content.di.RetrofitProvider`), which keeps the original host in `X-Forwarded-Host`.
 */
class LocalServer(val root: File, private val signatureKey: String = "") {
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val url: String get() = "http://127.0.0.1:${socket.localPort}"

    fun start(): LocalServer {
        thread(isDaemon = true, name = "local-server") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use(::handle) }
            }
        }
        return this
    }

    fun stop() = socket.close()

    /** The invoices that a test's own call marked paid, with the time it did. */
    private val paid: MutableMap<String, Long> = ConcurrentHashMap()

    /** A test's own call: the invoice answers paid from now on. No start, setting or file marks one paid. */
    fun markPaid(invoiceId: String) {
        paid[invoiceId] = System.currentTimeMillis()
    }

    private class Request(val method: String, val path: String, val query: Map<String, String>,
                          val headers: Map<String, String>, val body: String, val client: String) {
        val form: Map<String, String> get() = parseQuery(body)
    }

    private fun handle(client: Socket) {
        val input = BufferedInputStream(client.getInputStream())
        val requestLine = readLine(input) ?: return
        val headers = mutableMapOf<String, String>()
        while (true) {
            val line = readLine(input) ?: return
            if (line.isEmpty()) break
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
        }
        val length = headers["content-length"]?.toIntOrNull() ?: 0
        val body = String(ByteArray(length).also { var n = 0; while (n < length) n += input.read(it, n, length - n) })
        val (method, target) = requestLine.split(' ').let { it[0] to it[1] }
        val request = Request(method, URLDecoder.decode(target.substringBefore('?'), "UTF-8"),
            parseQuery(target.substringAfter('?', "")), headers, body, client.inetAddress.hostAddress)
        runCatching { route(request, client.getOutputStream()) }
            .onFailure { respond(client.getOutputStream(), 500, "text/plain", it.toString().toByteArray()) }
    }

    private fun route(request: Request, out: OutputStream) {
        val path = request.path.trimEnd('/')
        when {
            path.startsWith("/media/") -> serveMedia(request, out)
            path.endsWith("/savefrom.php") -> respond(out, 200, "text/html", savefrom(request.form["sf_url"].orEmpty()).toByteArray())
            path.endsWith("/status") -> status(request, out)
            path.endsWith("/youtubei/v1/player") ->
                json(out, youtubePlayer(JSONObject(request.body).getString("videoId")))
            path.endsWith("/graphql/query") ->
                json(out, instagramPost(JSONObject(request.query["variables"].orEmpty()).getString("shortcode")))
            path.endsWith("/update.json") -> json(out, update())
            path.endsWith("/geo") -> geo(request.client, out)
            path.endsWith("/billing/order") -> bluesnapOrder(request.query, out)
            path.endsWith("/billing/robokassa/order") -> robokassaOrder(request.query, out)
            else -> respond(out, 404, "text/plain", "not found".toByteArray())
        }
    }

    /** The page's media as the backend's script answer, which calls the JS bridge page's `sf` object. */
    fun savefrom(pageUrl: String): String {
        val files = pageFiles(pageUrl)
        val host = hostOf(pageUrl)
        val answer = if (files.isEmpty()) {
            JSONObject().put("success", false).put("response_type", "not_found")
        } else {
            JSONObject().put("hosting", host).put("meta", JSONObject().put("title", titleOf(pageUrl)).put("source", pageUrl))
                .put("url", JSONArray(files.map { file ->
                    JSONObject().put("url", mediaUrl(file)).put("name", file.extension.uppercase())
                        .put("subname", quality(file)).put("no_audio", file.name.contains("-video"))
                        .put("size", file.length())
                }))
        }
        return "<script>parent.sf.videoResult.show($answer);</script>"
    }

    private fun status(request: Request, out: OutputStream) {
        val expires = request.query["expires"].orEmpty()
        if (request.query["sig"] != sign("$expires/status $signatureKey")) {
            respond(out, 403, "text/plain", "bad signature".toByteArray()); return
        }
        json(out, JSONObject().put("result", JSONObject()
            .put("currentClientProps", JSONObject().put("clientName", "ANDROID").put("clientVersion", "19.09.37").put("key", signatureKey))
            .put("currentSignature", JSONObject().put("sts", (System.currentTimeMillis() / 86_400_000L).toString())
                .put("actionList", JSONArray(ACTIONS.map { (name, value) -> JSONObject().put("name", name).put("value", value) }))
                .put("nSigCode", "function(a){return a.split('').reverse().join('')}"))))
    }

    private fun youtubePlayer(videoId: String): JSONObject {
        val files = folder("youtube.com/$videoId").listFiles().orEmpty().filter { it.isFile && it.extension != "txt" }.sorted()
        fun format(file: File): JSONObject {
            val type = if (file.extension == "m4a") "audio/mp4" else "video/${file.extension}"
            val format = JSONObject().put("mimeType", "$type; codecs=\"x\"").put("contentLength", file.length().toString())
            if (type.startsWith("video")) format.put("qualityLabel", quality(file))
            // Video-only streams carry a scrambled signature, as the real endpoint does; the app unscrambles it.
            return if (file.name.contains("-video")) format.put("signatureCipher",
                "s=${URLEncoder.encode(scramble(mediaSignature(file)), "UTF-8")}&sp=sig&url=${URLEncoder.encode(mediaUrl(file, false), "UTF-8")}")
            else format.put("url", mediaUrl(file))
        }
        val (progressive, adaptive) = files.partition { it.extension != "m4a" && !it.name.contains("-video") }
        return JSONObject().put("videoDetails", JSONObject().put("title", titleOf("https://youtube.com/$videoId")))
            .put("streamingData", JSONObject().put("formats", JSONArray(progressive.map(::format)))
                .put("adaptiveFormats", JSONArray(adaptive.map(::format))))
    }

    private fun instagramPost(shortcode: String): JSONObject {
        val files = folder("instagram.com/p/$shortcode").listFiles().orEmpty().filter { it.isFile && it.extension != "txt" }.sorted()
        fun media(file: File) = JSONObject().put("__typename", if (file.extension == "mp4") "GraphVideo" else "GraphImage")
            .put("display_url", mediaUrl(file)).apply { if (file.extension == "mp4") put("video_url", mediaUrl(file)) }
        val post = if (files.size == 1) media(files[0]) else JSONObject().put("__typename", "GraphSidecar")
            .put("display_url", files.firstOrNull()?.let { mediaUrl(it) } ?: "")
            .put("edge_sidecar_to_children", JSONObject().put("edges", JSONArray(files.map { JSONObject().put("node", media(it)) })))
        post.put("edge_media_to_caption", JSONObject().put("edges", JSONArray(listOf(
            JSONObject().put("node", JSONObject().put("text", titleOf("https://instagram.com/p/$shortcode")))))))
        return JSONObject().put("data", JSONObject().put("shortcode_media", if (files.isEmpty()) JSONObject.NULL else post))
    }

    /** The country of the client's address, as `country: RU.`; an address without one is not found. */
    private fun geo(client: String, out: OutputStream) {
        val country = File(folder("geo"), "$client.txt").takeIf { it.isFile }?.readText()?.trim()
            ?: return respond(out, 404, "text/plain", "not found".toByteArray())
        respond(out, 200, "text/plain", "country: $country.".toByteArray())
    }

    /** Whether the run gave this provider's invoice to this e-mail. */
    private fun hasInvoice(provider: String, invoiceId: String, email: String) =
        File(folder("billing/$provider"), "$invoiceId.txt").let { it.isFile && it.readText().trim() == email }

    /** Bluesnap's order: the subscription is active ("A") once paid, else cancelled ("C"). */
    private fun bluesnapOrder(query: Map<String, String>, out: OutputStream) {
        val invoiceId = query["invoice_id"].orEmpty()
        if (!hasInvoice(query["provider"].orEmpty(), invoiceId, query["email"].orEmpty())) {
            respond(out, 404, "text/plain", "not found".toByteArray()); return
        }
        json(out, JSONObject().put("status", true).put("result", JSONObject()
            .put("subscription", JSONObject().put("status", if (invoiceId in paid) "A" else "C"))))
    }

    /**
     * Robokassa's order, by invoice id and e-mail or by the checkout page's address (its `InvId` and `Email`):
     * an open invoice, or once paid a paid one with a month's subscription from the day it was paid.
     */
    private fun robokassaOrder(query: Map<String, String>, out: OutputStream) {
        val page = parseQuery(query["params"].orEmpty().substringAfter('?', ""))
        val invoiceId = query["invoice_id"] ?: page["InvId"].orEmpty()
        if (!hasInvoice("robokassa", invoiceId, query["email"] ?: page["Email"].orEmpty())) {
            respond(out, 404, "text/plain", "not found".toByteArray()); return
        }
        val paidAt = paid[invoiceId]
        val order = JSONObject().put("success", true).put("invoice", JSONObject().put("status", if (paidAt != null) "paid" else "open"))
        if (paidAt != null) order.put("subscription", JSONObject().put("createdDate", paidAt).put("monthsInPeriod", 1)
            .put("startDateInDays", paidAt / 86_400_000L))
        json(out, order)
    }

    /** The newest APK under `root/update`, named `<versionCode>.apk`. */
    private fun update(): JSONObject {
        val apk = folder("update").listFiles().orEmpty().filter { it.extension == "apk" }
            .maxByOrNull { it.nameWithoutExtension.toLongOrNull() ?: -1 }
        return JSONObject().put("versionCode", apk?.nameWithoutExtension?.toLongOrNull() ?: -1).put("url", apk?.let { mediaUrl(it) } ?: "")
    }

    private fun serveMedia(request: Request, out: OutputStream) {
        val file = File(root, request.path.removePrefix("/media/"))
        if (!file.canonicalPath.startsWith(root.canonicalPath) || !file.isFile) { respond(out, 404, "text/plain", ByteArray(0)); return }
        if (request.query["sig"] != mediaSignature(file)) { respond(out, 403, "text/plain", "bad signature".toByteArray()); return }
        val bytes = file.readBytes()
        val start = request.headers["range"]?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
        respond(out, if (start > 0) 206 else 200, mimeOf(file), bytes.copyOfRange(start.coerceAtMost(bytes.size), bytes.size),
            if (start > 0) "Content-Range: bytes $start-${bytes.size - 1}/${bytes.size}\r\n" else "")
    }

    private fun pageFiles(pageUrl: String) = runCatching {
        val uri = java.net.URI(pageUrl)
        folder(hostOf(pageUrl) + uri.path.trimEnd('/')).listFiles().orEmpty().filter { it.isFile && it.extension != "txt" }.sorted()
    }.getOrDefault(emptyList())

    private fun folder(relative: String) = File(root, relative)

    private fun hostOf(pageUrl: String) = runCatching { java.net.URI(pageUrl).host.removePrefix("www.").removePrefix("m.") }.getOrDefault("")

    /** The title is the text of `title.txt` in the page's folder, else the folder's name. */
    private fun titleOf(pageUrl: String): String {
        val dir = folder(hostOf(pageUrl) + java.net.URI(pageUrl).path.trimEnd('/'))
        return File(dir, "title.txt").takeIf { it.isFile }?.readText()?.trim() ?: dir.name
    }

    private fun quality(file: File) = file.nameWithoutExtension.substringBefore("-video").takeIf { it.firstOrNull()?.isDigit() == true } ?: ""

    fun mediaUrl(file: File, signed: Boolean = true) =
        "$url/media/${file.relativeTo(root).invariantSeparatorsPath}" + if (signed) "?sig=${mediaSignature(file)}" else ""

    private fun mediaSignature(file: File) = sign(file.relativeTo(root).invariantSeparatorsPath).replace("-", "").replace("_", "")

    /** The inverse of the action list that `status` hands out, applied last action first. */
    private fun scramble(signature: String): String {
        var s = signature
        for ((name, value) in ACTIONS.reversed()) s = when (name) {
            "reverse" -> s.reversed()
            "splice" -> "x".repeat(value) + s
            else -> s.toCharArray().also { val c = it[0]; it[0] = it[value % it.size]; it[value % it.size] = c }.concatToString()
        }
        return s
    }

    private fun sign(text: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    private fun json(out: OutputStream, body: JSONObject) = respond(out, 200, "application/json", body.toString().toByteArray())

    private fun respond(out: OutputStream, code: Int, type: String, body: ByteArray, extra: String = "") {
        out.write(("HTTP/1.1 $code X\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\n$extra" +
            "Accept-Ranges: bytes\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(body)
        out.flush()
    }

    companion object {
        private val ACTIONS = listOf("swap" to 5, "reverse" to 0, "splice" to 2)

        private fun mimeOf(file: File) = when (file.extension) {
            "mp4" -> "video/mp4"; "m4a" -> "audio/mp4"; "mp3" -> "audio/mpeg"; "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"; "apk" -> "application/vnd.android.package-archive"; else -> "application/octet-stream"
        }

        private fun parseQuery(query: String) = query.split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        private fun readLine(input: BufferedInputStream): String? {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c == -1) return if (line.isEmpty()) null else line.toString()
                if (c == '\n'.code) return line.toString().trimEnd('\r')
                line.append(c.toChar())
            }
        }
    }
}
