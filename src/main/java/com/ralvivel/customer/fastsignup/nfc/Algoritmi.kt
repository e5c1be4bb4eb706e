/*
 * Provides triple-DES helpers over the standard Cipher API. desEnc and desDec run DESede in CBC
 * mode with a zero IV and no padding, and widen 8- or 16-byte keys to 24 bytes. macEnc chains them
 * into a MAC: it encrypts the data under the first subkey, then decrypts and re-encrypts only the
 * last block with the other two subkeys. getSub is the slicing helper they share. Because nothing
 * is padded, data lengths must be multiples of 8 bytes.
 */
package com.ralvivel.customer.fastsignup.nfc

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Algoritmi {

    /**
     * Splits the key into 8-byte subkeys. A 24-byte key gives three distinct parts, a 16-byte key
     * reuses its first half as b3, and an 8-byte key uses the same bytes for all three.
     */
    internal fun macEnc(masterKey: ByteArray, data: ByteArray): ByteArray {
        val b1 = ByteArray(8)
        val b2 = ByteArray(8)
        val b3 = ByteArray(8)

        System.arraycopy(masterKey, 0, b1, 0, 8)
        System.arraycopy(masterKey, if (masterKey.size < 16) 0 else 8, b2, 0, 8)
        System.arraycopy(masterKey, if (masterKey.size < 24) 0 else 16, b3, 0, 8)

        // Under CBC, only the last 8-byte block of l depends on every input block, so it alone is
        // carried forward.
        val l = desEnc(b1, data)
        val k = desDec(b2, getSub(l, l.size - 8, 8))

        return desEnc(b3, getSub(k, 0, 8))

    }

    internal fun desEnc(masterKey: ByteArray, data: ByteArray): ByteArray {
        var key = masterKey
        val k = ByteArray(24)
        // 8- and 16-byte keys are expanded to a 24-byte triple-DES key
        if (masterKey.size == 8) {
            System.arraycopy(masterKey, 0, k, 0, 8)
            System.arraycopy(masterKey, 0, k, 8, 8)
            System.arraycopy(masterKey, 0, k, 16, 8)
            key = k
        } else if (masterKey.size == 16) {
            System.arraycopy(masterKey, 0, k, 0, 16)
            System.arraycopy(masterKey, 0, k, 16, 8)
            key = k
        }
        // Keys of any size other than 8 or 16 bytes are passed to SecretKeySpec unchanged.
        val km = SecretKeySpec(key, "TripleDES")
        // With a zero IV, each call starts a fresh chain, so the same key and data always give the
        // same output.
        val ivspec = IvParameterSpec(ByteArray(8))
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, km, ivspec)
        return cipher.doFinal(data)
    }

    /**
     * Mirrors desEnc in decrypt mode; macEnc uses it for the middle step on a single block.
     */
    internal fun desDec(masterKey: ByteArray, data: ByteArray): ByteArray {
        var key = masterKey
        val k = ByteArray(24)
        // 8- and 16-byte keys are expanded to a 24-byte triple-DES key
        if (masterKey.size == 8) {
            System.arraycopy(masterKey, 0, k, 0, 8)
            System.arraycopy(masterKey, 0, k, 8, 8)
            System.arraycopy(masterKey, 0, k, 16, 8)
            key = k
        } else if (masterKey.size == 16) {
            // A 16-byte key K1||K2 becomes K1||K2||K1.
            System.arraycopy(masterKey, 0, k, 0, 16)
            System.arraycopy(masterKey, 0, k, 16, 8)
            key = k
        }
        val km = SecretKeySpec(key, "TripleDES")
        val ivspec = IvParameterSpec(ByteArray(8))
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, km, ivspec)
        return cipher.doFinal(data)
    }

    /**
     * Copies num bytes starting at start; arraycopy throws if start + num runs past the end of the
     * array.
     */
    internal fun getSub(array: ByteArray, start: Int, num: Int): ByteArray {
        val b = ByteArray(num)
        System.arraycopy(array, start, b, 0, num)
        return b
    }
}
