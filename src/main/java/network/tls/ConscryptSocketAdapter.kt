/*
 * An OkHttp socket adapter that uses the Conscrypt API directly to enable session tickets, set the
 * ALPN protocols and read the negotiated protocol. Its FACTORY is meant for
 * DelegatingSocketAdapter and creates the adapter only for Conscrypt sockets on a supported
 * platform.
 */
package network.tls

import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import network.tls.DelegatingSocketAdapter.SocketAdapterFactory
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.ConscryptPlatform

internal class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A non-Conscrypt socket yields null instead of calling into Conscrypt.
        return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other sockets are left untouched, so calling this on them is a no-op.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    companion object {
        val FACTORY = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Both the platform support check and the socket check must pass before an adapter
                // is created.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createDelegate(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
