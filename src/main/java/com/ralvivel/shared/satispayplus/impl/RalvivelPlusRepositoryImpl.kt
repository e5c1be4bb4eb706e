/*
 * Obtains a web-view bearer token by sending two freshly generated CSRs and decrypting the
 * returned certificate payload with the caller's session key. It then stores the SSL certificate,
 * the SSL private key and the token in PreferencesDataSource, each encrypted through
 * CryptoManager. The getters reverse this path, so they return null when nothing was stored or
 * decryption fails. The subscription is cached only in memory, for the life of this singleton.
 */
package com.ralvivel.shared.satispayplus.impl

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.satispayplus.api.model.CertificateData
import com.ralvivel.shared.satispayplus.api.model.Subscription
import com.ralvivel.shared.satispayplus.impl.dto.CertificateRequest
import com.ralvivel.shared.satispayplus.impl.mappers.toDomain
import com.ralvivel.shared.satispayplus.impl.util.SslPrivateKeySerializer
import java.security.PrivateKey
import java.security.interfaces.RSAPrivateKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class RalvivelPlusRepositoryImpl @Inject constructor(
    private val api: RalvivelPlusApiService,
    private val cryptoManager: CryptoManager,
    private val preferencesDataSource: PreferencesDataSource,
    private val sessionVariables: SessionVariables,
) : RalvivelPlusRepository {

    /**
     * In-memory cache for getSubscription that is never persisted; deleteCache clears it, and a
     * refetch replaces it.
     */
    private var ralvivelPlusSubscription: Subscription? = null

    /**
     * The CSRs are built before the request, and all three values are stored only after the
     * response is decrypted and parsed, so an exception before the stores leaves earlier values in
     * place.
     */
    override suspend fun authWebView(kSess: ByteArray): String {
        val keyPair = Crypto.generateRsaKeyPair()
        val keyApp = Crypto.generateRsaKeyPair()

        val bodyCertSsl = RalvivelSecurity.generatePemCsrSsl(keyPair)
        val bodyCertApp = RalvivelSecurity.generatePemCsrApp(keyApp)

        // This is the private key of keyPair, whose CSR was sent as certSsl; it is serialized and
        // stored below.
        val privateKey = keyPair.private as RSAPrivateKey

        val certificateRequest = CertificateRequest(
            performance = "LOW",
            certSsl = bodyCertSsl,
            certApp = bodyCertApp
        )

        val authWebViewResponse = api.authWebView(certificateRequest)
        val responseEntity = authWebViewResponse.toDomain()

        // Nothing here catches failures, so any exception from decoding, decryptPKCS5 with kSess,
        // or JSON parsing propagates to the caller.
        val sessionKey = responseEntity.encryptedCertificates.base64ToByteArray()
        val decryptedString = sessionKey.decryptPKCS5(kSess)
        val decrypted = String(decryptedString, Charsets.UTF_8)
        val certificateData = decrypted.fromJson(CertificateData::class.java)

        // Store encrypted SSL certificate
        preferencesDataSource.ralvivelPlusSslCert = cryptoManager.encrypt(certificateData.cert_ssl)

        // Serialize and encrypt the RSA private key
        val serializedKey = SslPrivateKeySerializer.serialize(privateKey)
        // CryptoManager.encrypt returns null on failure, so a failed encryption clears the stored
        // field instead of keeping an older value.
        preferencesDataSource.ralvivelPlusSslPrivateKey = cryptoManager.encrypt(serializedKey)

        // Store the encrypted bearer token
        preferencesDataSource.ralvivelPlusBearerToken = cryptoManager.encrypt(responseEntity.bearerToken)

        return responseEntity.bearerToken
    }

    override fun getCertSll(): String? {
        val encryptedKey: String? = preferencesDataSource.ralvivelPlusSslCert
        return encryptedKey?.let { cryptoManager.decrypt(it) }
    }

    /**
     * Decrypts the stored text and parses it back into a PrivateKey; a missing entry or a failed
     * decryption gives null.
     */
    override fun getSslPrivateKey(): PrivateKey? {
        val encryptedPrivateKey: String? = preferencesDataSource.ralvivelPlusSslPrivateKey
        val decryptedPrivateKey: String? = encryptedPrivateKey?.let { cryptoManager.decrypt(it) }
        return decryptedPrivateKey?.let {
            SslPrivateKeySerializer.parse(it)
        }
    }

    override fun getBearerToken(): String? {
        val encryptedToken: String? = preferencesDataSource.ralvivelPlusBearerToken
        return encryptedToken?.let { cryptoManager.decrypt(it) }
    }

    override fun deleteSslCert() {
        preferencesDataSource.ralvivelPlusSslCert = null
    }

    override fun deleteSslPrivateKey() {
        preferencesDataSource.ralvivelPlusSslPrivateKey = null
    }

    override fun deleteBearerToken() {
        preferencesDataSource.ralvivelPlusBearerToken = null
    }

    /**
     * A cached subscription with forceRefresh set to false is returned without a network call.
     * Only a non-null result is reused, so an empty list from the server leads to a new request on
     * every call.
     */
    override suspend fun getSubscription(consumerId: String, forceRefresh: Boolean): Subscription? {
        if (ralvivelPlusSubscription != null && !forceRefresh) {
            return ralvivelPlusSubscription
        }
        // The limit of 1 asks for a single item, and firstOrNull keeps that item or null.
        val subscriptionList = api.getSubscriptions(1, consumerId).toPaginatedList { it.toDomain() }
        ralvivelPlusSubscription = subscriptionList.data.firstOrNull()
        return ralvivelPlusSubscription
    }

    override fun deleteCache() {
        ralvivelPlusSubscription = null
    }

}
