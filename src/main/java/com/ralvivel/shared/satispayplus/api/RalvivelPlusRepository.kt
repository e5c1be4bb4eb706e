/*
 * Declares storage and retrieval for a consumer's subscription, plus a stored bearer token, SSL
 * certificate and SSL private key. Each credential can be read or deleted separately, and web-view
 * authentication takes a session key as bytes.
 */
package com.ralvivel.shared.satispayplus.api

import com.ralvivel.shared.satispayplus.api.model.Subscription
import java.security.PrivateKey

interface RalvivelPlusRepository {
    fun deleteCache()
    suspend fun getSubscription(
        consumerId: String,
        forceRefresh: Boolean = false,
    ): Subscription?

    fun deleteBearerToken()
    fun deleteSslCert()
    fun deleteSslPrivateKey()

    fun getCertSll(): String?
    fun getBearerToken(): String?
    fun getSslPrivateKey(): PrivateKey?
    suspend fun authWebView(kSess: ByteArray): String
}
