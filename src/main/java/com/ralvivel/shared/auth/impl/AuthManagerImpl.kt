/*
 * Builds and tears down the network session, which is held in three provider delegates: an SSL
 * socket factory, an X509 trust manager and a signing interceptor. createPin and login follow the
 * same path. They build an SSL client PKCS#12, store the certificates and kMaster encrypted under
 * kSafe, install the certificate, then derive kSess and kAuth from kMaster and the sequence.
 * verifyPin does the reverse, starting from what was stored. Whenever one of these three methods
 * fails, all three delegates are cleared before the error propagates, so isNetworkSessionActive
 * reports false. initializeForUnauthenticatedRequests installs a TLS context without a client
 * certificate, and only when no socket factory is set yet.
 */
package com.ralvivel.shared.auth.impl

import android.content.Context
import android.content.SharedPreferences
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.encryptPKCS5
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.shared.auth.api.AuthKeys
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.api.WafTokenProvider
import com.ralvivel.shared.auth.impl.interceptors.AuthSignatureInterceptor
import com.ralvivel.shared.auth.impl.providers.AuthInterceptorProvider
import com.ralvivel.shared.auth.impl.providers.SslSocketFactoryProvider
import com.ralvivel.shared.auth.impl.providers.X509TrustManagerProvider
import com.ralvivel.shared.core.api.errors.SuggestLogoutException
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import timber.log.Timber
import java.security.KeyPair
import java.security.KeyStore
import java.security.interfaces.RSAPrivateKey
import javax.inject.Inject
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class AuthManagerImpl @Inject constructor(
    private val context: Context,
    private val preferences: PreferencesDataSource,
    private val sslSocketFactoryProvider: SslSocketFactoryProvider,
    private val trustManagerProvider: X509TrustManagerProvider,
    private val authInterceptorProvider: AuthInterceptorProvider,
    private val dhPrefs: SharedPreferences,
    private val wafTokenProvider: WafTokenProvider
) : AuthManager {

    companion object {
        /**
         * Used both to open the client PKCS#12 key store and to init the key manager factory, so
         * the two uses must stay identical.
         */
        private const val CLIENT_CERT_PASSWORD = "client-cert-password"
    }

    override fun initializeForUnauthenticatedRequests() {
        // Returns early when a socket factory already exists, so a session that carries a client
        // certificate is not replaced by one without it.
        if (sslSocketFactoryProvider.delegate != null) return
        try {
            updateCertificate(null)
        } catch (e: Exception) {
            // Failures are only logged; updateCertificate sets its delegates last, so they keep
            // their earlier values.
            Timber.e(e, "Failed to initialize SSL for unauthenticated requests")
        }
    }

    override fun createPin(
        accessKey: String,
        sequence: Long,
        kSafe: ByteArray,
        dhPkcs12CertApp: ByteArray,
        kMaster: ByteArray
    ): AuthKeys {
        return try {
            // The SSL private key and X.509 certificate are read Base64-encoded from dhPrefs and
            // combined into a PKCS#12 blob that updateCertificate can load.
            val privKeyBytes = dhPrefs.getString("keySslPrivate", "")?.base64ToByteArray()
                ?: throw IllegalStateException("Missing key: SSL")
            val privKey = Crypto.privateKeyRsaPkcs8(privKeyBytes)

            val creds = dhPrefs.getString("dhPkcs12CertSsl", "")
            val credsBytes = creds?.base64ToByteArray() ?: throw IllegalStateException("Missing certs: SSL")
            val pkcs12CertSsl = RalvivelSecurity.createPKCS12FromX509Bytes(credsBytes, privKey)

            // Everything stored is encrypted with the full kSafe, but only its first half is kept,
            // e.g. bytes 0..15 of a 32-byte kSafe, so verifyPin needs the caller to supply the
            // rest.
            preferences.certApp = dhPkcs12CertApp.encryptPKCS5(kSafe).toBase64()
            preferences.certSsl = pkcs12CertSsl.encryptPKCS5(kSafe).toBase64()
            preferences.kSafeApp = kSafe.copyOfRange(0, kSafe.size / 2).toBase64()
            preferences.kMasterEncrypted = kMaster.encryptPKCS5(kSafe).toBase64()
            // Removing the legacy plain copy leaves kMasterEncrypted as the only stored master
            // key.
            preferences.kMasterBase64 = null

            updateCertificate(pkcs12CertSsl)

            // Only kAuth goes to the interceptor; kSess is handed back to the caller in AuthKeys.
            val keyList = RalvivelSecurity.generateKSessKAuth(kMaster, sequence)
            updateAuthKeys(accessKey, sequence, kAuth = keyList.kAuth)

            AuthKeys(kSafe, keyList.kSess, keyList.kAuth)
        } catch (e: Exception) {
            Timber.e(e)
            // Clearing all three delegates means a half-built session, e.g. certificate installed
            // but no interceptor, is never reported as active.
            clearNetworkSession()
            throw e
        }
    }

    override fun login(
        accessKey: String,
        kMaster: ByteArray,
        kSafe: ByteArray,
        pkcs12CertApp: String,
        pkcs12CertSsl: String,
        sequence: Long,
        keysSsl: KeyPair
    ): AuthKeys {
        return try {
            // Unlike createPin, the SSL certificate arrives as a Base64 argument and the key comes
            // from keysSsl; a non-RSA key makes the cast throw, which lands in the catch below.
            val pkcs12CertSslNormalized = RalvivelSecurity.createPKCS12FromX509Bytes(
                pkcs12CertSsl.base64ToByteArray(), keysSsl.private as RSAPrivateKey
            )

            // The app certificate is Base64-decoded first, so the stored form matches what
            // createPin writes from raw bytes.
            preferences.certApp = pkcs12CertApp.base64ToByteArray().encryptPKCS5(kSafe).toBase64()
            preferences.certSsl = pkcs12CertSslNormalized.encryptPKCS5(kSafe).toBase64()
            preferences.kSafeApp = kSafe.copyOfRange(0, kSafe.size / 2).toBase64()
            preferences.kMasterEncrypted = kMaster.encryptPKCS5(kSafe).toBase64()
            preferences.kMasterBase64 = null

            updateCertificate(pkcs12CertSslNormalized)

            val keyList = RalvivelSecurity.generateKSessKAuth(kMaster, sequence)
            updateAuthKeys(accessKey, sequence, kAuth = keyList.kAuth)

            AuthKeys(kSafe, keyList.kSess, keyList.kAuth)
        } catch (e: Exception) {
            Timber.e(e)
            clearNetworkSession()
            throw e
        }
    }

    override fun verifyPin(accessKey: String, kSafe: String, sequence: Long): AuthKeys {
        return try {
            val kSafeFallback = preferences.kSafeApp ?: ""
            // Rebuilds the full kSafe by appending the caller's part to the stored first half,
            // e.g. 16 stored bytes plus 16 supplied bytes give the 32-byte key used at createPin
            // or login.
            val kSafeBytes = kSafeFallback.base64ToByteArray() + kSafe.base64ToByteArray()

            // Decrypt cert using encrypted cert and previously saved kSafe
            val certFallback = preferences.certSsl ?: ""
            // Any exception from decryption or from loading the key store ends in
            // SuggestLogoutException below.
            updateCertificate(certFallback.base64ToByteArray().decryptPKCS5(kSafeBytes))

            // If an old installation still has a plain kMasterBase64 stored,
            // encrypt it with current kSafe bytes, then remove plain kMasterBase64
            val oldKMaster = preferences.kMasterBase64 ?: ""
            val kMasterBase64 = oldKMaster.base64ToByteArray()
            if (kMasterBase64.isNotEmpty()) {
                preferences.kMasterEncrypted = kMasterBase64.encryptPKCS5(kSafeBytes).toBase64()
                preferences.kMasterBase64 = null
            }

            // Read after the migration step, so a value just migrated from kMasterBase64 is the
            // one decrypted.
            val masterBase64Fallback = preferences.kMasterEncrypted ?: ""
            val masterSafe = masterBase64Fallback.base64ToByteArray().decryptPKCS5(kSafeBytes)
            val pair = RalvivelSecurity.generateKSessKAuth(masterSafe, sequence)

            updateAuthKeys(accessKey, sequence, kAuth = pair.kAuth)

            AuthKeys(kSafeBytes, pair.kSess, pair.kAuth)
        } catch (e: Exception) {
            Timber.e(e)
            clearNetworkSession()
            // Every failure, whatever its cause, is wrapped the same way, so callers see one
            // exception type.
            throw SuggestLogoutException("Cannot decode cert", e)
        }
    }

    /**
     * True only when all three delegates are set; updateCertificate sets just two, so an
     * unauthenticated-only session reports false.
     */
    override fun isNetworkSessionActive(): Boolean =
        sslSocketFactoryProvider.delegate != null &&
            trustManagerProvider.delegate != null &&
            authInterceptorProvider.delegate != null

    override fun clearNetworkSession() {
        sslSocketFactoryProvider.delegate = null
        trustManagerProvider.delegate = null
        authInterceptorProvider.delegate = null
    }

    private fun updateAuthKeys(accessKey: String, sequence: Long, kAuth: ByteArray) {
        // Replaces any earlier interceptor, so the new accessKey, sequence and kAuth take over
        // from the previous ones.
        authInterceptorProvider.delegate =
            AuthSignatureInterceptor(
                accessKey = accessKey, sequence = sequence, kAuth = kAuth,
                wafTokenProvider = wafTokenProvider
            )
    }

    private fun updateCertificate(clientCertFile: ByteArray?) {
        // With a null certificate the key managers are null, and SSLContext.init then falls back
        // to the provider's default key managers.
        val clientKeyManagerFactory = clientCertFile?.let { clientCert ->
            val clientKeyStore = Crypto.keyStorePkcs12(clientCert, CLIENT_CERT_PASSWORD)

            KeyManagerFactory.getInstance("X509").apply {
                init(clientKeyStore, CLIENT_CERT_PASSWORD.toCharArray())
            }.keyManagers
        }
        // Only the bundled CA is trusted
        val caCertStream = { context.resources.openRawResource(R.raw.ca2023) }
        val trustManagerFactory =
            Crypto.certificateX509(caCertStream())
                .let { certificate ->
                    KeyStore
                        .getInstance(KeyStore.getDefaultType())
                        .apply {
                            // A fresh key store must be loaded, here empty, before
                            // setCertificateEntry, which otherwise throws KeyStoreException.
                            load(null, null)
                            setCertificateEntry("ca", certificate)
                        }
                }.let { ks ->
                    TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        .apply { init(ks) }
                }

        val sslContext = SSLContext.getInstance("TLS").apply {
            init(clientKeyManagerFactory, trustManagerFactory.trustManagers, null)
        }

        // The trust manager published here is the first one from the same factory that the SSL
        // context was initialised with.
        val trustManager = trustManagerFactory.trustManagers
            .firstOrNull() as? X509TrustManager
            ?: error("No X509TrustManager found")

        // Both delegates are assigned only after every step above succeeds, so a failure leaves
        // the earlier delegates untouched.
        sslSocketFactoryProvider.delegate = sslContext.socketFactory
        trustManagerProvider.delegate = trustManager
    }
}
