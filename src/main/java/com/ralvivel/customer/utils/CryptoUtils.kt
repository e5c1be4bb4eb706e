/*
 * Hashing, HMAC, AES/CBC and RSA helpers written as ByteArray and String extensions, plus Base64
 * conversion so bytes can travel as text. Only the HMAC helpers go through retryNull. The JvmName
 * functions wrap the extensions for callers that pass the bytes as an argument.
 */
package com.ralvivel.customer.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import javax.crypto.Cipher

fun String.sha256() = try {
    val algoDigestor = MessageDigest.getInstance("SHA-256")
    val hash = algoDigestor.digest(this.toByteArray(Charsets.UTF_8))
    // Each digest byte becomes two hex digits, so the builder is sized to twice the hash length.
    val hexString = StringBuilder(2 * hash.size)

    for (i in hash.indices) {
        // Masking with 0xff maps a negative byte to 0–255; byte 0x0A gives "a", which the check
        // below pads to "0a".
        val hex = Integer.toHexString(0xff and hash[i].toInt())
        if (hex.length == 1) {
            hexString.append('0')
        }
        hexString.append(hex)
    }

    hexString.toString()
} catch (e: NoSuchAlgorithmException) {
    null
}

fun ByteArray.toBase64(): String =
    Base64.encodeToString(this, Base64.NO_WRAP)

fun String.base64ToByteArray() =
    Base64.decode(this, Base64.DEFAULT)

@Throws(NoSuchAlgorithmException::class)
fun ByteArray.sha1(): ByteArray = MessageDigest.getInstance("SHA1").digest(this)

fun ByteArray.sha256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(this)

fun ByteArray.sha512(): ByteArray = MessageDigest.getInstance("SHA-512").digest(this)

fun ByteArray.hmacSha1_Raw(key: ByteArray): ByteArray =
    retryNull { Crypto.hmacSha1(key, "RAW").doFinal(this) }

fun ByteArray.hmacSha256_Raw(key: ByteArray): ByteArray =
    retryNull { Crypto.hmacSha256(key, "RAW").doFinal(this) }

fun ByteArray.encryptPKCS5(key: ByteArray) =
        Crypto.aesCbcPkcs5Padding(Cipher.ENCRYPT_MODE, key).doFinal(this)

fun ByteArray.decryptPKCS5(key: ByteArray) =
        Crypto.aesCbcPkcs5Padding(Cipher.DECRYPT_MODE, key).doFinal(this)

@JvmName("hmacSha256_RawOf")
fun hmacSha256_Raw(bytes: ByteArray, key: ByteArray): ByteArray = bytes.hmacSha256_Raw(key)

@JvmName("encryptPKCS5Of")
fun encryptPKCS5(bytes: ByteArray, key: ByteArray): ByteArray = bytes.encryptPKCS5(key)

@JvmName("decryptPKCS5Of")
fun decryptPKCS5(encryptedBytes: ByteArray, sessionKey: ByteArray): ByteArray = encryptedBytes.decryptPKCS5(sessionKey)

fun ByteArray.encryptRSA_ECB_PKCS1(key: PublicKey) =
        Crypto.rsaEcbPkcs1(Cipher.ENCRYPT_MODE, key).doFinal(this)

/**
 * Runs function up to maxRetry + 1 times (three by default) and returns the first non-null result;
 * a null or a thrown exception moves on to the next try. If every try fails, the last caught
 * exception is rethrown, or IllegalStateException if no try threw.
 */
internal fun <T : Any> retryNull(
    maxRetry: Int = 2,
    function: () -> T?
): T {
    var e: Exception? = null
    for (i in 0..maxRetry) {
        try {
            return function() ?: continue
        } catch (exception: Exception) {
            e = exception
        }
    }
    throw e ?: IllegalStateException("Finish $maxRetry retry")
}
