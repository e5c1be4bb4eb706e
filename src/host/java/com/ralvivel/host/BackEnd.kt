package com.ralvivel.host

import com.ralvivel.server.Keys
import com.ralvivel.server.StandInServer
import java.security.KeyStore
import java.security.Provider
import java.security.Security
import java.security.cert.X509Certificate
import javax.net.ssl.ManagerFactoryParameters
import javax.net.ssl.TrustManager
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
        val running = server ?: StandInServer().also {
            server = it
            trustProjectCa()
        }
        System.setProperty("ralvivel.auth.host", running.host)
        System.setProperty("ralvivel.bucket.url", running.baseUrl + "bucket/")
        System.setProperty("zendesk.url", running.baseUrl + "zendesk")
        System.setProperty("giphy.api.url", running.baseUrl + "giphy/")
        return running
    }

    /**
     * The platform's trust under Robolectric is Conscrypt's, which builds its default trust store from the
     * accepted issuers of every other provider's PKIX trust manager factory: one more such provider, last
     * in the list, that accepts the project's CA is the host's "user certificate" store.
     */
    private fun trustProjectCa() {
        if (Security.getProvider(DeviceCaProvider.NAME) == null) Security.addProvider(DeviceCaProvider())
    }

    class DeviceCaProvider : Provider(NAME, "1.0", "the CA certificates installed on the device") {
        init {
            put("TrustManagerFactory.PKIX", Factory::class.java.name)
        }

        class Factory : TrustManagerFactorySpi() {
            override fun engineInit(ks: KeyStore?) = Unit
            override fun engineInit(spec: ManagerFactoryParameters?) = Unit
            override fun engineGetTrustManagers(): Array<TrustManager> = arrayOf(Installed)
        }

        /** Lists the installed CA; the platform's own trust manager does the checking. */
        object Installed : X509TrustManager {
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf(Keys.caCertificate)
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw java.security.cert.CertificateException("not a platform trust manager")
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = throw java.security.cert.CertificateException("not a platform trust manager")
        }

        companion object {
            const val NAME = "RalvivelDeviceCa"
        }
    }
}
