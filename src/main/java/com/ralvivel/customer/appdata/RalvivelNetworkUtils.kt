/*
 * Creates OkHttp client builders. The generic builder sets fixed timeouts and a user-agent
 * interceptor. The second variant also adds an API error interceptor and, when client certificate
 * bytes are given, mutual TLS that trusts the supplied CA certificate. getSslFactoryParams turns
 * the PKCS12 certificate into key managers and puts the CA into an empty keystore for the trust
 * manager. It returns the TLS context together with its X509 trust manager. Builders are returned
 * unbuilt, so callers can add settings before build().
 */
package com.ralvivel.customer.appdata

import android.annotation.SuppressLint

import com.ralvivel.consumer.network.interceptors.ApiErrorsInterceptor
import com.ralvivel.consumer.network.interceptors.UserAgentInterceptor
import com.ralvivel.customer.utils.Crypto

import java.io.InputStream
import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

@Deprecated(
    message = "Use :shared:network module instead",
)
object RalvivelNetworkUtils {
    /**
     * Each call returns a fresh builder with timeouts of 15 s to connect, 120 s to write and 60 s
     * to read.
     */
    fun okHttpClientGeneric(): OkHttpClient.Builder =
        OkHttpClient
            .Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(
                UserAgentInterceptor(
                    Device(),
                ),
            )

    @SuppressLint("TrustAllX509TrustManager")
    fun okHttpClientForWally(
        ca: () -> InputStream,
        clientCertFile: ByteArray? = null,
        clientCertPassword: String? = null,
    ): OkHttpClient.Builder {
        val builder = okHttpClientGeneric()

        // Without certificate bytes, the builder keeps OkHttp's default TLS setup, and the ca
        // lambda is never invoked.
        if (clientCertFile != null) {
            val sslParams =
                getSslFactoryParams(
                    ca,
                    clientCertFile,
                    clientCertPassword,
                )

            @Suppress("UNUSED_PARAMETER")
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())

            val sSLSocketFactory = sslParams.first.socketFactory
            // OkHttp takes the trust manager alongside the socket factory; it comes from the same
            // factory that initialized the context.
            builder.sslSocketFactory(sSLSocketFactory, sslParams.second)
        }

        // OkHttp runs application interceptors in the order added, so this one runs after the
        // user-agent interceptor.
        builder.addInterceptor(ApiErrorsInterceptor())

        return builder
    }

    private fun getSslFactoryParams(
        caInputStream: () -> InputStream,
        clientCertFile: ByteArray?,
        clientCertPassword: String?,
    ): Pair<SSLContext, X509TrustManager> {
        // Key managers are built only when both bytes and password are present. Otherwise null is
        // passed, and SSLContext.init falls back to its default key manager lookup.
        val keyManagers: Array<KeyManager>? =
            if (clientCertFile != null && clientCertPassword != null) {
                val keyStore =
                    Crypto.keyStorePkcs12(
                        clientCertFile,
                        clientCertPassword,
                    )

                val keyManagerFactory =
                    KeyManagerFactory
                        .getInstance("X509")
                        .apply { init(keyStore, clientCertPassword.toCharArray()) }

                keyManagerFactory.keyManagers
            } else {
                null
            }

        val certificate =
            Crypto.certificateX509(
                caInputStream(),
            )

        val keyStore =
            KeyStore
                .getInstance(KeyStore.getDefaultType())
                .apply {
                    // load(null, null) initializes an empty keystore, which must happen before
                    // entries can be added.
                    load(null, null)
                    setCertificateEntry("ca", certificate)
                }

        val trustManagerFactory =
            TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore) }

        val sslContext =
            SSLContext
                .getInstance("TLS")
                .apply { init(keyManagers, trustManagerFactory.trustManagers, null) }

        // Only the first trust manager is used. If it is not an X509TrustManager, an
        // IllegalStateException is thrown instead of returning a pair.
        return Pair(
            sslContext,
            trustManagerFactory.trustManagers.firstOrNull() as? X509TrustManager
                ?: throw IllegalStateException("No X509TrustManager found"),
        )
    }
}
