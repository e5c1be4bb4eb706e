/*
 * Derives two 16-byte keys from the key seed bytes: SHA-1 of the input gives a 16-byte seed, which
 * is hashed again with counter suffix 1 for the encryption key and 2 for the MAC key, then each
 * byte is set to odd parity.
 */
package com.ralvivel.customer.fastsignup.nfc2

import java.security.MessageDigest

object BACKey {
    fun convert(bacKey: ByteArray): Pair<ByteArray, ByteArray> {
        val md = MessageDigest.getInstance("SHA-1")
        val kBAC = md.digest(bacKey).sliceArray(0..15)
        val kEnc = adjustParity(md.digest(kBAC + byteArrayOf(0, 0, 0, 1)).sliceArray(0..15))
        val kMac = adjustParity(md.digest(kBAC + byteArrayOf(0, 0, 0, 2)).sliceArray(0..15))

        return Pair(kEnc, kMac)
    }

    /**
     * The key array is changed in place and also returned; a byte with an even number of set bits
     * gets its lowest bit flipped.
     */
    private fun adjustParity(key: ByteArray): ByteArray {
        for (i in key.indices) {
            var b = key[i].toInt()
            // toInt sign-extends negative bytes, which adds 24 set bits, an even count, so the
            // parity of the low eight bits is unchanged.
            val onesCount = Integer.bitCount(b)
            if (onesCount and 1 != 1) { // if even number of 1s
                b = b xor 1
            }
            key[i] = b.toByte()
        }
        return key
    }
}
