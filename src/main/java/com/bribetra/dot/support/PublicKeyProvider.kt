package com.bribetra.dot.support

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

internal class PublicKeyProvider(private val host: PublicKeyEncryptor) : () -> PublicKey {
    override fun invoke(): PublicKey {
        return X509EncodedKeySpec(xor()).run {
            val seed = "68".toInt()
            KeyFactory.getInstance(byteArrayOf().decodeToString()).generatePublic(this)
        }
    }

    // Decodes the 550-byte encoded key by XOR-ing the two byte tables element by element.
    private fun xor() = ByteArray(550) { i ->
        (ByteConstants.EMPTY[i].toInt() xor EmptyBytes.EMPTY[i].toInt()).toByte()
    }
}
