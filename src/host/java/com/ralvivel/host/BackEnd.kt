package com.ralvivel.host

import com.ralvivel.server.Keys
import com.ralvivel.server.StandInServer
import org.conscrypt.OpenSSLProvider
import java.security.KeyStore
import java.security.Provider
import java.security.Security
import javax.net.ssl.ManagerFactoryParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.TrustManagerFactorySpi
import javax.net.ssl.X509TrustManager

/**
 * The app's back end for the tests and the start: the stand-in server (stubs/server) on a free port of
 * localhost, started once (per class loader: Robolectric gives each sandbox its own), with the system
 * properties that the app reads its addresses from pointing at it, and the host trusting the project's
 * CA as a device with that CA installed does. Call [start] before the App is created (a @BeforeClass).
 */
object BackEnd {
    private var server: StandInServer? = null

    @Synchronized
    fun start(): StandInServer {
        // Robolectric puts Conscrypt first among the providers, and the JDK's own TLS then fails (it
        // asks the first provider for EC curves that Conscrypt lacks), so the server's TLS is Conscrypt's.
        val running = server ?: StandInServer(tls = Security.getProvider("Conscrypt") ?: OpenSSLProvider()).also {
            server = it
            trustProjectCa()
        }
        System.setProperty("ralvivel.auth.host", running.host)
        System.setProperty("ralvivel.bucket.url", running.baseUrl + "bucket/")
        System.setProperty("zendesk.url", running.baseUrl + "zendesk")
        System.setProperty("giphy.api.url", running.baseUrl + "giphy/")
        System.setProperty("firebase.remoteconfig.url", running.baseUrl + "firebase/remoteconfig")
        return running
    }

    /**
     * The platform's trust under Robolectric is Conscrypt's: it builds its default trust store from the
     * accepted issuers of the first other provider of a PKIX trust manager factory, the JDK's. One more
     * such provider, placed just before the JDK's, trusts what the JDK trusts and the project's CA: the
     * host's store of installed CA certificates.
     */
    private fun trustProjectCa() {
        if (Security.getProvider(DeviceCaProvider.NAME) != null) return
        val jdk = Security.getProviders().indexOfFirst { it.name == "SunJSSE" }
        Security.insertProviderAt(DeviceCaProvider(), jdk + 1)
    }

    class DeviceCaProvider : Provider(NAME, "1.0", "the CA certificates installed on the device") {
        init {
            put("TrustManagerFactory.PKIX", Factory::class.java.name)
        }

        /** The JDK's PKIX trust manager factory, whose default store holds the installed CA too. */
        class Factory : TrustManagerFactorySpi() {
            private val jdk = TrustManagerFactory.getInstance("PKIX", "SunJSSE")

            override fun engineInit(ks: KeyStore?) = jdk.init(ks ?: installed())
            override fun engineInit(spec: ManagerFactoryParameters?) = jdk.init(spec)
            override fun engineGetTrustManagers(): Array<TrustManager> = jdk.trustManagers

            private fun installed() = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                val system = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(null as KeyStore?) }
                system.trustManagers.filterIsInstance<X509TrustManager>().flatMap { it.acceptedIssuers.toList() }
                    .forEachIndexed { i, certificate -> setCertificateEntry("system$i", certificate) }
                setCertificateEntry("ralvivel", Keys.caCertificate)
            }
        }

        companion object {
            const val NAME = "RalvivelDeviceCa"
        }
    }
}
