/*
 * Converts a private key to a Base64 string of its encoded bytes and back, reading the decoded
 * bytes as a PKCS#8 RSA key.
 */
package com.ralvivel.shared.satispayplus.impl.util

import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64

internal object SslPrivateKeySerializer {
    fun serialize(privateKey: PrivateKey): String = Base64.getEncoder().encodeToString(privateKey.encoded)

    fun parse(privateKeyString: String): PrivateKey {
        val decodedKey = Base64.getDecoder().decode(privateKeyString)
        val keySpec = PKCS8EncodedKeySpec(decodedKey)
        // Invalid Base64 makes decode throw, and non-RSA or malformed key bytes make
        // generatePrivate throw.
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec)
    }
}
