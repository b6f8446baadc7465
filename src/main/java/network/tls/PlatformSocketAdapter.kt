/*
 * An OkHttp socket adapter that relies on Android's public SSLSockets API and standard
 * SSLParameters ALPN support, available from API 29 (Q). It enables session tickets and sets the
 * ALPN list on the socket. It reads the negotiated protocol back from the socket.
 */
package network.tls

import okhttp3.internal.platform.android.SocketAdapter
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

internal class PlatformSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol =
            sslSocket.applicationProtocol
        // An empty protocol string means none was negotiated, so it maps to null just like a
        // missing one.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            // SSLSockets throws IllegalArgumentException for a socket it does not support, which
            // the catch below converts.
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.getSSLParameters()
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.setSSLParameters(sslParameters)
        } catch (e: IllegalArgumentException) {
            // The argument error is rethrown as an IOException, so the caller sees a
            // connection-level I/O failure.
            throw IOException("Android internal error", e)
        }
    }

    /**
     * SSLSockets and SSLSocket ALPN parameters need API 29 (Q), hence the version gate.
     */
    override fun isSupported():
            Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
