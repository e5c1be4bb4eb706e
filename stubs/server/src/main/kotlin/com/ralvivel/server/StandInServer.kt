package com.ralvivel.server

/*
 * Stands in for the app's back end: the gateway host (the Wally client's device handshake and PIN, the
 * mutual-TLS Auth+ client's services) and the public bucket (configuration files), on one HTTPS port of
 * localhost. Its certificate for localhost is issued by the project's CA; the Auth+ paths ask for the
 * client certificate that the handshake issued. Each area of endpoints is a file of routes over [store].
 */

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsParameters
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.Provider
import java.util.Collections
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * [port] 0 takes a free one. [tls] is the JSSE provider of the server's TLS, the platform's default
 * when null.
 */
class StandInServer(port: Int = 0, private val tls: Provider? = null) {
    val store = Store()
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    /** The endpoints, one file per area, all over [store]. */
    private val routes = Routes(store).apply {
        handshake()
        pin()
        home()
        payments()
        bnpl()
        automaticPayments()
        shell()
        bucket()
        settings()
        budget()
        benefits()
        signup()
        periodicReview()
        surveys()
        transactions()
        p2p()
        profile()
        help()
        gifts()
        donations()
        savings()
        pagoPa()
        postalSlips()
        mobileTopUps()
        personalIban()
        extraCashback()
        giftCards()
        fundraising()
        loyalty()
        loyaltyCards()
        invites()
        invest()
        flexben()
        stores()
        underage()
        plus()
        satistag()
    }
    private var server: HttpsServer = listen(port)

    /** The SMS and e-mail messages sent, oldest first, each "SMS to <phone>: <code>" or "E-mail to <address>: <code>". */
    val messages: List<String> get() = synchronized(sent) { sent.toList() }

    /** The code of the last message sent, as a user reads it off the phone or the mailbox. */
    fun lastCode(): String? = messages.lastOrNull()?.substringAfterLast(": ")

    val port: Int = server.address.port
    /** host:port, as the app's `ralvivel.auth.host` takes it. */
    val host: String get() = "localhost:$port"
    val baseUrl: String get() = "https://$host/"

    init {
        store.outbox = { message -> sent += message; println("[stand-in server] $message") }
    }

    fun stop() = server.stop(0)

    /** Listens again on its port after [stop], with the state that it holds: a device's network that comes back. */
    fun restart() {
        server = listen(port)
    }

    private fun listen(port: Int): HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        httpsConfigurator = object : HttpsConfigurator(tlsContext()) {
            override fun configure(params: HttpsParameters) {
                // asked of every client; the Auth+ routes refuse a call without one that the server issued
                params.setSSLParameters(sslContext.defaultSSLParameters.apply { wantClientAuth = true })
            }
        }
        createContext("/") { exchange: HttpExchange -> routes.handle(exchange) }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        start()
    }

    private fun tlsContext(): SSLContext {
        val (key, certificate) = Keys.localhostIdentity()
        val identity = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("localhost", key, CharArray(0), arrayOf(certificate, Keys.caCertificate))
        }
        val trusted = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("ca", Keys.caCertificate)
        }
        val keys = (tls?.let { KeyManagerFactory.getInstance("PKIX", it) } ?: KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()))
            .apply { init(identity, CharArray(0)) }
        val trust = (tls?.let { TrustManagerFactory.getInstance("PKIX", it) } ?: TrustManagerFactory.getInstance("PKIX"))
            .apply { init(trusted) }
        return (tls?.let { SSLContext.getInstance("TLS", it) } ?: SSLContext.getInstance("TLS"))
            .apply { init(keys.keyManagers, trust.trustManagers, null) }
    }
}
