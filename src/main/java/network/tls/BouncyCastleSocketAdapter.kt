/*
 * An OkHttp socket adapter for BouncyCastle JSSE sockets that reads and sets the ALPN protocols
 * through BCSSLSocket. Its FACTORY lets DelegatingSocketAdapter create the adapter only once a
 * BouncyCastle socket appears on a supported platform.
 */
package network.tls

import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import network.tls.DelegatingSocketAdapter.SocketAdapterFactory
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.BouncyCastlePlatform

internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast assumes the socket was already matched; a non-BouncyCastle socket throws
        // ClassCastException here.
        val bcSocket = sslSocket as BCSSLSocket
        val applicationProtocol = bcSocket.applicationProtocol
        // Null or an empty string both mean no protocol was negotiated, and both yield null.
        if (applicationProtocol == null || applicationProtocol == "") return null
        return applicationProtocol!!
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val sslParameters = bcSocket.parameters
            // For example, [HTTP_2, HTTP_1_1] becomes ["h2", "http/1.1"]; the parameters are then
            // written back so the setter applies the list.
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            bcSocket.parameters = sslParameters
        }
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    companion object {
        /**
         * Both checks are needed: the socket type alone is not enough if the platform reports
         * BouncyCastle as unsupported. The socket argument is ignored when creating the adapter.
         */
        val FACTORY = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun createDelegate(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
