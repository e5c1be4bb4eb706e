package com.ralvivel.shared.auth.impl.providers

import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import java.net.InetAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLSocketFactory

/**
 * Provides the auth-layer [SSLSocketFactory], forwarding every call to a [delegate].
 *
 * The [delegate] is set during late initialization, so the provider is intentionally mutable.
 */
@Singleton
class SslSocketFactoryProvider @Inject constructor() : SSLSocketFactory() {

    /**
     * Until this is set, every method except none throws RalvivelLockedException. This lets the
     * factory be handed to a client at construction and filled in later.
     */
    var delegate: SSLSocketFactory? = null

    override fun getDefaultCipherSuites(): Array<String> = getDelegateOrThrow().defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = getDelegateOrThrow().supportedCipherSuites

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the returned
     * socket also closes baseSocket.
     */
    override fun createSocket(baseSocket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {
        return getDelegateOrThrow().createSocket(baseSocket, host, port, autoClose)
    }

    override fun createSocket(host: String?, port: Int): Socket = getDelegateOrThrow().createSocket(host, port)

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        return getDelegateOrThrow().createSocket(host, port, localHost, localPort)
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket = getDelegateOrThrow().createSocket(host, port)

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
        return getDelegateOrThrow().createSocket(address, port, localAddress, localPort)
    }

    /**
     * Returns an unconnected socket, and still requires a delegate like the other overloads.
     */
    override fun createSocket(): Socket = getDelegateOrThrow().createSocket()

    /**
     * Returns the configured factory. A missing delegate means the auth layer was used before initialization and
     * must surface as a [RalvivelLockedException] rather than a [NullPointerException].
     */
    private fun getDelegateOrThrow(): SSLSocketFactory {
        return delegate ?: throw RalvivelLockedException()
    }
}
