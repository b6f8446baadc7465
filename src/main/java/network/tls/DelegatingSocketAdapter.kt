/*
 * A SocketAdapter that defers building its real adapter until the factory first accepts a socket,
 * then forwards protocol reads and TLS setup to it. The single cached delegate is shared by all
 * later calls on this instance.
 */
package network.tls

import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

internal class DelegatingSocketAdapter(private val factory: SocketAdapterFactory) :
    SocketAdapter {
    /**
     * Once set, the delegate is never replaced and serves every later socket.
     */
    private var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return factory.matchesSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The result is null when the factory has not yet accepted any socket.
        return this.getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        getDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * This always returns true; whether a socket is handled is decided per socket by matchesSocket
     * and the factory.
     */
    override fun isSupported(): Boolean = true

    // Creates the delegate lazily, once the factory accepts a socket
    @Synchronized
    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // With @Synchronized, concurrent first calls create at most one delegate.
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.createDelegate(sslSocket)
        }

        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createDelegate(sslSocket: SSLSocket): SocketAdapter
    }
}
