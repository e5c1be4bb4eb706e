/*
 * Runs an encrypted request and reply exchange with a remote auth backend. dhExchange turns local
 * Diffie-Hellman keys and the server's public number into a master key, stores it in preferences
 * as Base64, and saves the returned access key. Later calls decode that master key and derive a
 * session pair: kSess encrypts and decrypts the JSON, and kAuth signs it with HMAC-SHA256. Each
 * call sends its request with the access key, then decrypts the reply and checks its HMAC before
 * parsing. The cached pair in sessAuthKeys is shared by all calls, so dhExchange must run first or
 * the key lookups throw.
 */
package com.ralvivel.customer.appdata.auth

import com.ralvivel.consumer.models.DhChallengeRequestData
import com.ralvivel.consumer.models.DhChallengeResponseData
import com.ralvivel.consumer.models.DhEncryptedRequest
import com.ralvivel.consumer.models.DhExchangeRequest
import com.ralvivel.consumer.models.DhExchangeResponse
import com.ralvivel.consumer.models.DhLoginPinAndCertsRequestData
import com.ralvivel.consumer.models.DhLoginPinAndCertsResponseData
import com.ralvivel.consumer.models.DhLoginVerifyEmailRequestData
import com.ralvivel.consumer.models.DhLoginVerifyEmailResponseData
import com.ralvivel.consumer.models.DhLoginVerifyPhoneNumberRequestData
import com.ralvivel.consumer.models.DhLoginVerifyPhoneNumberResponseData
import com.ralvivel.consumer.models.DhSignupMutualCertsRequestData
import com.ralvivel.consumer.models.DhSignupMutualCertsResponseData
import com.ralvivel.consumer.models.DhSignupSendPinRequestData
import com.ralvivel.consumer.models.DhSignupSendPinResponseData
import com.ralvivel.consumer.models.DhStatusRequest
import com.ralvivel.consumer.models.DhStatusResponse
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.ProfilePoliciesResponseData
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.encryptPKCS5
import com.ralvivel.customer.utils.hmacSha256_Raw
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.customer.utils.toJson
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.RalvivelSecurity.DiffieHellmanKeys
import com.ralvivel.customer.utils.RalvivelSecurity.SessAuthKeys
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import com.ralvivel.shared.core.api.models.DhStatus
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import io.reactivex.rxjava3.core.Observable
import java.math.BigInteger
import java.security.interfaces.RSAPublicKey
import retrofit2.Response
import timber.log.Timber

/**
 * The remote source makes the network calls, the local source holds the server RSA key,
 * authLocalData holds the access key, and preferences holds the Base64 master key.
 */
class DhRepository(private val dhRemoteDataSource: DhDataSource,
                   private val dhLocalDataSource: DhLocalDataSource,
                   private val authLocalData: AuthLocalDataSource,
                   private val preferences: PreferencesDataSource
) {
    /**
     * Reads the key from the local source without any network call.
     */
    fun getWallyPublicKey(): RSAPublicKey = dhLocalDataSource.wallyPublicKey

    /**
     * The session pair shared by every encrypted call. It is null until first derived, and
     * dhExchange sets it back to null. Replies are decrypted with whatever pair this field holds
     * when they arrive.
     */
    private var sessAuthKeys: SessAuthKeys? = null

    /**
     * Returns the cached pair if there is one, otherwise derives a pair from the master key, and
     * stores the result either way. The master key is checked first, so a missing kMaster throws
     * IllegalStateException even when a pair is already cached.
     */
    private fun getKSessKAuth() =
       kMasterBase64?.let { it.base64ToByteArray() }?.let { kMaster ->
           sessAuthKeys ?: RalvivelSecurity.generateKSessKAuth(kMaster)
       }?.also { keys ->
           sessAuthKeys = keys
       } ?: error("Parameter: Missing kMaster!")

    /**
     * Observable.just takes its value right away, so the master-key check and any derivation
     * happen when this is called. A missing kMaster throws to the caller rather than as onError.
     * Only the write to the cache waits until subscription.
     */
    private fun observableKSessKAuth() =
        kMasterBase64?.let { it.base64ToByteArray() }?.let { kMaster ->
            Observable.just(sessAuthKeys ?: RalvivelSecurity.generateKSessKAuth(kMaster))
                .doOnNext { keys ->
                    sessAuthKeys = keys
                }
        } ?: error("Parameter: Missing kMaster!")


    /**
     * The remote call runs first. If it throws, the stored master key, the cache and the access
     * key are all left unchanged.
     */
    suspend fun dhExchange(dhKeys: DiffieHellmanKeys, body: DhExchangeRequest): DhExchangeResponse =
        dhRemoteDataSource.dhExchange(body).also {
            // Derives the master key from the caller's DH keys and the server's publicKey as a
            // BigInteger, then stores it Base64 so every later call decodes it from preferences.
            preferences.kMasterBase64 = RalvivelSecurity.generateKMaster(dhKeys, BigInteger(it.publicKey)).toBase64()
            // Clearing the cache makes the next getKSessKAuth derive from the new master key
            // instead of reusing a pair from the previous one.
            sessAuthKeys = null
            authLocalData.accessKey = it.accessKey
        }


    /**
     * Sends the locale language, the country and the optional phone number, encrypted. The reply
     * is decrypted and its HMAC is checked before parsing, and a mismatch throws. The response
     * type is matched against DhStatus entry names exactly and case-sensitively, so a name with no
     * matching entry yields null rather than an error.
     */
    suspend fun dhStatus(phoneNumber: String?): DhStatus? =
        dhRemoteDataSource.dhStatus(
            accessKey = authLocalData.getAccessKeyOrThrow(),
            body = encryptJsonToDhRequest(
                DhStatusRequest(
                    languageIso6391 = LocaleUtils.getLanguageIso6391(),
                    countryIso3166 = LocaleUtils.getCountryIso3166(),
                    phoneNumber = phoneNumber
                ),
                getKSessKAuth()
            )
        ).let { encryptedResponse -> sessAuthKeys?.let { keys ->
            decryptPKCS5(encryptedResponse.data.base64ToByteArray(), keys.kSess).toString(Charsets.UTF_8).also { json ->
                encryptedResponse.hmac.takeIf { it == hmacSha256_Raw(json.toByteArray(Charsets.UTF_8), keys.kAuth).toBase64() }
                    ?: error("hmac doesn't match")
            }.fromJson(DhStatusResponse::class.java)
        }}?.let { statusResponse ->
            statusResponse.type.orEmpty().let { type -> DhStatus.entries.firstOrNull { it.name == type } }
        }

    /**
     * Unlike the other calls, this one always derives a fresh pair and replaces the cache. Later
     * calls then use the keys set here. A missing access key throws before the cache is touched.
     */
    suspend fun dhChallenge(data: DhChallengeRequestData): DhChallengeResponseData  {
        val accessKey = authLocalData.getAccessKeyOrThrow()
        val kMaster = kMasterBase64?.let { it.base64ToByteArray() } ?: error("Parameter: Missing kMaster!")
        val keys = RalvivelSecurity.generateKSessKAuth(kMaster)
        sessAuthKeys = keys

        val encryptedRequest = encryptJsonToDhRequest(data, keys)
        val encryptedResponse = dhRemoteDataSource.dhChallenge(accessKey, encryptedRequest)

        // The reply's data field is Base64 ciphertext under kSess, and it decodes to UTF-8 JSON.
        val decodedJson = decryptPKCS5(encryptedResponse.data.base64ToByteArray(), keys.kSess).toString(Charsets.UTF_8)
        // The HMAC covers the plaintext bytes, the same way encryptJsonToDhRequest signs requests,
        // and is compared as a Base64 string.
        val expectedHmac = hmacSha256_Raw(decodedJson.toByteArray(Charsets.UTF_8), keys.kAuth).toBase64()

        // A mismatch throws IllegalStateException, so a reply that fails verification is never
        // parsed.
        check(encryptedResponse.hmac == expectedHmac) { "hmac doesn't match" }

        return decodedJson.fromJson(DhChallengeResponseData::class.java)
    }

    /**
     * Sends only the access key, with no encrypted body, and returns nothing.
     */
    suspend fun resendSms() {
        dhRemoteDataSource.resendSms(authLocalData.getAccessKeyOrThrow())
    }

    suspend fun dhLoginResendEmail() {
        dhRemoteDataSource.dhLoginResendEmail(authLocalData.getAccessKeyOrThrow())
    }

    /**
     * Uses the cached pair, or derives one if none is cached.
     */
    suspend fun dhSignupMutualCerts(data: DhSignupMutualCertsRequestData): DhSignupMutualCertsResponseData {
        val accessKey = authLocalData.getAccessKeyOrThrow()
        val encryptedRequest = encryptJsonToDhRequest(data, getKSessKAuth())
        val encryptedResponse = dhRemoteDataSource.dhSignupMutualCerts(accessKey, encryptedRequest)

        // Read again after the network call, so another call that clears or replaces the field in
        // between changes which keys decrypt this reply.
        val keys = sessAuthKeys ?: error("Session auth keys not initialized")
        val decrypted = decryptPKCS5(encryptedResponse.data.base64ToByteArray(), keys.kSess).toString(Charsets.UTF_8)

        check(encryptedResponse.hmac == hmacSha256_Raw(decrypted.toByteArray(Charsets.UTF_8), keys.kAuth).toBase64()) {
            "hmac doesn't match"
        }

        return decrypted.fromJson(DhSignupMutualCertsResponseData::class.java)
    }

    /**
     * The access key is read when this is called, so a missing key throws to the caller, not
     * through the stream.
     */
    fun dhSignupSendPin(data: DhSignupSendPinRequestData): Observable<Response<DhSignupSendPinResponseData>> {

        val accessKey = authLocalData.getAccessKeyOrThrow()
        return observableKSessKAuth()
            .flatMap { kSessKAuth ->
                val encryptRequest = encryptJsonToDhRequest(data, kSessKAuth)
                dhRemoteDataSource.dhSignupSendPin(
                    accessKey = accessKey,
                    body = encryptRequest
                )
            }.map { response ->
                if (!response.isSuccessful) throw IllegalStateException("${response.code()} - ${response.errorBody()?.string()}")
                val obtainedSessionAuthKeys = sessAuthKeys ?: error("Session auth keys not initialized")
                // A null body skips decryption, and the outer let then wraps null in
                // Response.success. Reusing the raw response keeps the original status and
                // headers.
                response.body()?.let { encryptedResponse ->
                    val plainResponse =
                        decryptPKCS5(
                            encryptedBytes = encryptedResponse.data.base64ToByteArray(),
                            sessionKey = obtainedSessionAuthKeys.kSess
                        ).toString(Charsets.UTF_8)

                    check(
                        encryptedResponse.hmac == hmacSha256_Raw(
                            plainResponse.toByteArray(
                                Charsets.UTF_8
                            ),
                            obtainedSessionAuthKeys.kAuth
                        ).toBase64()
                    ) {
                        "hmac doesn't match"
                    }

                    plainResponse.fromJson(DhSignupSendPinResponseData::class.java)

                }.let { responseData ->
                    Response.success(responseData, response.raw())
                }

            }
    }


    /**
     * The reply is decrypted with the field's current pair, which is asserted to be non-null. A
     * field cleared in the meantime throws NullPointerException.
     */
    suspend fun dhLoginVerifyPhoneNumber(data: DhLoginVerifyPhoneNumberRequestData): DhLoginVerifyPhoneNumberResponseData {

        val accessKey = authLocalData.getAccessKeyOrThrow()

        val encryptedRequestData = encryptJsonToDhRequest(data, getKSessKAuth())

        val encryptedBody = dhRemoteDataSource.dhLoginVerifyPhoneNumber(accessKey, encryptedRequestData)
        val encryptedBytes = encryptedBody.data.base64ToByteArray()
        val decryptedData = decryptPKCS5(encryptedBytes, sessAuthKeys!!.kSess).toString(charset = Charsets.UTF_8)

        check(encryptedBody.hmac == hmacSha256_Raw(decryptedData.toByteArray(Charsets.UTF_8), sessAuthKeys!!.kAuth).toBase64()) { "hmac doesn't match" }

        return decryptedData.fromJson(DhLoginVerifyPhoneNumberResponseData::class.java)
    }

    /**
     * Follows the same steps as dhLoginVerifyPhoneNumber, including the non-null assertion on the
     * cached pair.
     */
    suspend fun dhLoginVerifyEmail(data: DhLoginVerifyEmailRequestData): DhLoginVerifyEmailResponseData {

        val accessKey = authLocalData.getAccessKeyOrThrow()

        val encryptedRequestData = encryptJsonToDhRequest(data, getKSessKAuth())

        val encryptedBody = dhRemoteDataSource.dhLoginVerifyEmail(accessKey, encryptedRequestData)
        val encryptedBytes = encryptedBody.data.base64ToByteArray()
        val decryptedData = decryptPKCS5(encryptedBytes, sessAuthKeys!!.kSess).toString(charset = Charsets.UTF_8)

        check(encryptedBody.hmac == hmacSha256_Raw(decryptedData.toByteArray(Charsets.UTF_8), sessAuthKeys!!.kAuth).toBase64()) { "hmac doesn't match" }
        return decryptedData.fromJson(DhLoginVerifyEmailResponseData::class.java)
    }

    /**
     * Also reads the access key when called. The encrypt, send, decrypt and verify steps match
     * dhSignupSendPin apart from how HTTP failures are reported.
     */
    fun dhLoginPinAndCerts(data: DhLoginPinAndCertsRequestData): Observable<Response<DhLoginPinAndCertsResponseData>> {

        val accessKey = authLocalData.getAccessKeyOrThrow()

        return observableKSessKAuth()
            .flatMap { kSessKAuth ->

                val encryptedRequestData = encryptJsonToDhRequest(data, kSessKAuth)

                dhRemoteDataSource.dhLoginPinAndCerts(
                    accessKey = accessKey,
                    body = encryptedRequestData
                )
            }.map { response ->

                if (!response.isSuccessful)
                    // Unlike dhSignupSendPin, failures here surface as ApiError, which carries the
                    // body text and the x-ralvivel-cid header for support tracing.
                    throw ApiError(
                        errorCode = response.code(),
                        errorBody = response.errorBody()?.string(),
                        ralvivelCid = response.headers().get("x-ralvivel-cid")
                    )

                // Taken from the field when the reply arrives, which observableKSessKAuth's
                // doOnNext will already have set.
                val obtainedSessionAuthKeys = sessAuthKeys ?: error("Session auth keys not initialized")

                // A null body yields Response.success with a null body, as in dhSignupSendPin.
                response.body()?.let { encryptedResponse ->
                    val plainResponse =
                        decryptPKCS5(
                            encryptedBytes = encryptedResponse.data.base64ToByteArray(),
                            sessionKey = obtainedSessionAuthKeys.kSess
                        ).toString(Charsets.UTF_8)

                    check(
                        encryptedResponse.hmac == hmacSha256_Raw(
                            plainResponse.toByteArray(
                                Charsets.UTF_8),
                            obtainedSessionAuthKeys.kAuth
                        ).toBase64()
                    ) {
                        "hmac doesn't match"
                    }

                    plainResponse.fromJson(DhLoginPinAndCertsResponseData::class.java)

                }.let { responseData ->
                    Response.success(responseData, response.raw())
                }
            }
    }


    /**
     * Passes straight through to the remote source, with no encryption or key use.
     */
    fun getProfilePolicies(): Observable<GenericListResponse<ProfilePoliciesResponseData>> = dhRemoteDataSource.getProfilePolicies()

    /**
     * Read from preferences on every access, so a value written by dhExchange is seen immediately.
     */
    private val kMasterBase64 get() = preferences.kMasterBase64

    /**
     * Encrypts and signs the same plaintext bytes. The reply checks in this class verify the HMAC
     * over the decrypted plaintext in the same way. The sequence and performance fields are fixed
     * for every request built here. A null from toJson throws NullPointerException.
     */
    private fun encryptJsonToDhRequest(requestData: Any, sessAuthKeys: SessAuthKeys): DhEncryptedRequest {

        val json = requestData.toJson()!!.toByteArray(Charsets.UTF_8)

        return DhEncryptedRequest(
            sequence = 2,
            performance = "LOW",
            data = encryptPKCS5(json, sessAuthKeys.kSess).toBase64(),
            hmac = hmacSha256_Raw(json, sessAuthKeys.kAuth).toBase64()
        )

    }

    /**
     * Decodes the stored Base64 on each call, so the caller gets a new array that reflects the
     * latest dhExchange.
     */
    fun getMasterKey(): ByteArray =
        kMasterBase64?.let { it.base64ToByteArray() } ?: error("Parameter: Missing kMaster!")

    /**
     * Exposes the local source.
     */
    val localData: DhLocalDataSource get() = dhLocalDataSource


    /**
     * Replaces the cache unconditionally with a pair derived for the given sequence. Later calls
     * that go through getKSessKAuth or observableKSessKAuth reuse it until dhExchange clears it or
     * dhChallenge replaces it. A missing kMaster throws and leaves the cache unchanged.
     */
    fun updateSessAuthKeysWithSequence(sequence: Long) {
        val keys =kMasterBase64?.let { it.base64ToByteArray() }?.let { kMaster ->
            RalvivelSecurity.generateKSessKAuth(kMaster, sequence)
        } ?: error("Parameter: Missing kMaster!")

        sessAuthKeys = keys
        // Logs only the sequence, not the key material.
        Timber.d("Updated sessAuthKeys with sequence: $sequence")
    }
}
