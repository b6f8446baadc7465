/*
 * A factory that recognises Conscrypt sockets from the Play services package by class name and
 * wraps them in OkHttp's reflective AndroidSocketAdapter. The adapter is built around the
 * OpenSSLSocketImpl base class found in the socket's class hierarchy.
 */
package network.tls

import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import network.tls.DelegatingSocketAdapter.SocketAdapterFactory

internal class ConscryptPrefixFactory : SocketAdapterFactory {

    private val conscryptPackagePrefix = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing dot restricts the match to classes inside that package, not to packages
        // whose names merely share the prefix.
        return sslSocket.javaClass.getName().startsWith("$conscryptPackagePrefix.")
    }

    override fun createDelegate(sslSocket: SSLSocket): SocketAdapter {
        var possibleClass: Class<in SSLSocket> = sslSocket.javaClass
        // The starting class is kept only for the error message.
        val sslSocketClass = possibleClass
        // Walk up the hierarchy to the OpenSSLSocketImpl base class
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            // The superclass becomes null past Object, so a hierarchy without OpenSSLSocketImpl
            // fails with AssertionError.
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $sslSocketClass")
        }
        return AndroidSocketAdapter(possibleClass)
    }
}
