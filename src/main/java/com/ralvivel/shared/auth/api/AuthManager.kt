/*
 * Defines the authentication contract: preparing unauthenticated requests, checking and clearing a
 * network session, and creating a PIN, verifying a PIN and logging in. The last three each return
 * AuthKeys. createPin and login carry @Throws lists, so Java callers must handle those checked
 * I/O, key store and crypto exceptions; Kotlin callers are not forced to.
 */
package com.ralvivel.shared.auth.api

import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException

interface AuthManager {

    fun initializeForUnauthenticatedRequests()

    fun isNetworkSessionActive(): Boolean

    fun clearNetworkSession()

    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        InvalidKeySpecException::class,
    )
    fun createPin(
        accessKey: String,
        sequence: Long,
        kSafe: ByteArray,
        dhPkcs12CertApp: ByteArray,
        kMaster: ByteArray,
    ): AuthKeys

    fun verifyPin(accessKey: String, kSafe: String, sequence: Long): AuthKeys

    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        InvalidKeySpecException::class,
    )
    /**
     * Takes both certificates as Strings and a separate KeyPair, in addition to the raw key bytes
     * and sequence number.
     */
    fun login(
        accessKey: String,
        kMaster: ByteArray,
        kSafe: ByteArray,
        pkcs12CertApp: String,
        pkcs12CertSsl: String,
        sequence: Long,
        keysSsl: KeyPair,
    ): AuthKeys
}
