/*
 * Decrypts a DhEncryptedResponse into a typed object. The base64 data is decoded and decrypted
 * with kSess, and an HMAC-SHA256 of the plaintext under kAuth, base64-encoded, must equal the
 * response's hmac field. The JSON is parsed into T only after that check. The master-key variant
 * first derives kSess and kAuth from the master key and sequence.
 */
package com.ralvivel.commons

import com.ralvivel.consumer.models.DhEncryptedResponse
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.customer.utils.hmacSha256_Raw
import com.ralvivel.customer.utils.toBase64
import java.security.spec.InvalidKeySpecException

/**
 * throws exception in case hmac doesn't match
 */
inline fun <reified T> DhEncryptedResponse.decryptJson(sessAuthKeys: RalvivelSecurity.SessAuthKeys): T {
    val json = String(data.base64ToByteArray().decryptPKCS5(sessAuthKeys.kSess))
    // error() throws IllegalStateException, so a mismatch never reaches parsing.
    if (hmac != json.toByteArray().hmacSha256_Raw(sessAuthKeys.kAuth).toBase64()) {
        error("hmac doesn't match")
    }
    return json.fromJson(T::class.java)
}

@Throws(InvalidKeySpecException::class)
inline fun <reified T> DhEncryptedResponse.decryptJsonWithMasterKey(
    kMaster: ByteArray,
    sequence: Long,
): T {
    // The same master key and sequence must be used as when the response was produced, or the
    // decryption or the HMAC check fails.
    val keys = RalvivelSecurity.generateKSessKAuth(kMaster, sequence)
    val json = String(data.base64ToByteArray().decryptPKCS5(keys.kSess))
    if (hmac != json.toByteArray().hmacSha256_Raw(keys.kAuth).toBase64()) {
        error("hmac doesn't match")
    }
    return json.fromJson(T::class.java)
}
