package com.ralvivel.server

/*
 * Stands in for the back end's side of the app's cryptography: the Diffie-Hellman exchange that gives
 * kMaster, the session keys that both sides derive from it for a sequence number, the encrypted and
 * MACed envelope of the device handshake, the request and answer signatures of the Auth+ client, and
 * the RSA key that opens the challenge and the PIN.
 */

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object Crypto {
    val random = SecureRandom()

    fun base64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
    fun unbase64(text: String): ByteArray = Base64.getMimeDecoder().decode(text)

    fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    fun hmac(algorithm: String, key: ByteArray, bytes: ByteArray): ByteArray =
        Mac.getInstance(algorithm).apply { init(SecretKeySpec(key, algorithm)) }.doFinal(bytes)

    fun hmacSha256(key: ByteArray, bytes: ByteArray) = hmac("HmacSHA256", key, bytes)

    /** Our half of the exchange: a private exponent, and the public value g^b mod p that the app receives. */
    class Exchange(private val p: BigInteger, private val g: BigInteger) {
        private val secret = BigInteger(p.bitLength() - 1, random)
        val publicValue: BigInteger = g.modPow(secret, p)

        /** SHA-1 of the shared secret, big-endian and as long as p, as the app's key agreement gives it. */
        fun kMaster(appPublic: BigInteger): ByteArray {
            val shared = appPublic.modPow(secret, p).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            val padded = ByteArray((p.bitLength() + 7) / 8 - shared.size) + shared
            return MessageDigest.getInstance("SHA-1").digest(padded)
        }
    }

    /** HOTP over kMaster: eight-byte big-endian counter, dynamic truncation, [digits] decimal digits. */
    fun otp(secret: ByteArray, counter: Long, digits: Int = 8): String {
        val hash = hmac("HmacSHA1", secret, ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash.last().toInt() and 0xf
        val code = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return (code % Math.pow(10.0, digits.toDouble()).toInt()).toString().padStart(digits, '0')
    }

    /** The session keys of a sequence: counters 2n-1 (kSess) and 2n (kAuth), each stretched with PBKDF2. */
    class SessionKeys(val kSess: ByteArray, val kAuth: ByteArray)

    fun keys(kMaster: ByteArray, sequence: Long): SessionKeys {
        fun stretch(otp: String) = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(otp.toCharArray(), otp.toByteArray(), 2617, 128)).encoded
        return SessionKeys(stretch(otp(kMaster, 2 * sequence - 1)), stretch(otp(kMaster, 2 * sequence)))
    }

    private fun aes(mode: Int, key: ByteArray, bytes: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16))) }.doFinal(bytes)

    fun encrypt(key: ByteArray, bytes: ByteArray) = aes(Cipher.ENCRYPT_MODE, key, bytes)
    fun decrypt(key: ByteArray, bytes: ByteArray) = aes(Cipher.DECRYPT_MODE, key, bytes)

    /** What the app encrypted with the public half of the Wally key (the challenge, the PIN). */
    fun openWithWallyKey(base64: String): String =
        String(Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, Keys.wallyKey) }.doFinal(unbase64(base64)))

    /** A decimal nonce, as the handshake passes them. */
    fun nonce(): String = BigInteger(63, random).toString()

    /** A code of [length] digits, as an SMS or an e-mail carries it. */
    fun code(length: Int = 6): String = (1..length).map { random.nextInt(10) }.joinToString("")
}
