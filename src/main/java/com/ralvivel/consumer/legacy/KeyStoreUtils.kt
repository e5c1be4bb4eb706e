/*
 * Encrypts and decrypts strings with an RSA key pair held under one alias in the Android keystore.
 * Both encrypt and decrypt call getPrivateKey, which loads the keystore and either reuses the pair
 * or has createNewKey generate it on first use. encrypt uses the certificate's public key and
 * returns Base64 text, and decrypt reverses this with the private key. Both pass null through and
 * return their input unchanged when anything throws.
 */
package com.ralvivel.consumer.legacy

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.ralvivel.customer.utils.Crypto
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

/**
 * This class uses RSA asymmetric encryption which is less efficient for data.
 * Consider using EncryptionManager from :shared:security:api for new implementations.
 * EncryptionManager uses AES-GCM symmetric encryption which is better suited for data encryption.
 */
@Suppress("DEPRECATION")
@kotlin.Deprecated(
    message = "Use EncryptionManager from :shared:security:api instead. " +
            "This class uses RSA encryption which is slower and less suitable for data encryption. " +
            "Migrate to AES-GCM based encryption for better security and performance.",
    replaceWith = ReplaceWith("EncryptionManager", "com.ralvivel.shared.security.EncryptionManager"),
    level = DeprecationLevel.WARNING
)
class KeyStoreUtils {

    /**
     * Generates the pair only when the alias is absent and then reads it back from the keystore.
     * Returns null if the alias already exists or if generation fails, logging the failure.
     */
    private fun createNewKey(keyStore: KeyStore): KeyStore.PrivateKeyEntry? {
        try {
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                // Create new key if needed
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, 1)
                val spec = KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING).build()
                val generator = KeyPairGenerator.getInstance(ALGORITHM, KEY_PROVIDER)
                // Initializing with the spec stores the generated pair in the keystore under
                // KEY_ALIAS, so the object generateKeyPair returns is not kept and the entry is
                // read back below.
                generator.initialize(spec)
                generator.generateKeyPair()

                return keyStore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry

            }
        } catch (ex: Exception) {
            Timber.w(ex)
        }

        return null
    }

    private fun getPrivateKey(): KeyStore.PrivateKeyEntry? {
        val keyStore = Crypto.getAndroidKeyStore()
        // Before the keystore can be accessed, it must be loaded.
        keyStore.load(null)

        // Reuse the existing RSA key pair or generate a new one
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return keyStore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry

        } else {
            return createNewKey(keyStore)
        }
    }


    fun encrypt(value: String?): String? {

        if (value == null) {
            return value

        } else {
            try {
                // Encrypt the text
                val privateKeyEntry = getPrivateKey()!!
                val publicKey = privateKeyEntry.certificate.publicKey
                val input = Cipher.getInstance(TRANSFORMATION)
                input.init(Cipher.ENCRYPT_MODE, publicKey)

                val outputStream = ByteArrayOutputStream()
                val cipherOutputStream = CipherOutputStream(
                    outputStream, input)
                cipherOutputStream.write(value.toByteArray(Charsets.UTF_8))
                // close finishes the cipher and flushes the final block into outputStream, so
                // reading the bytes before this call would give incomplete output.
                cipherOutputStream.close()

                val vals = outputStream.toByteArray()
                // Base64.DEFAULT inserts line breaks in long output, and decrypt decodes with the
                // same flag.
                return Base64.encodeToString(vals, Base64.DEFAULT)
            } catch (ex: Exception) {
                Timber.w(ex)
                return value
            }
        }
    }


    fun decrypt(value: String?): String? {
        try {
            Timber.d("Decrypt value: $value")

            if (value == null) {
                return value

            } else {
                // Any failure is caught and the input comes back unchanged, whether it is a
                // missing key, non-Base64 text or a value that was never encrypted. Callers
                // therefore cannot tell a failed decrypt from plaintext.
                val privateKeyEntry = getPrivateKey()!!
                val privateKey = privateKeyEntry.privateKey
                val output = Cipher.getInstance(TRANSFORMATION)
                output.init(Cipher.DECRYPT_MODE, privateKey)

                val cipherInputStream = CipherInputStream(
                        ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)), output)
                val values = ArrayList<Byte>()
                var nextByte: Int
                // Reads the decrypted stream one byte at a time until it returns -1, then copies
                // the boxed list into a byte array for UTF-8 decoding.
                while (cipherInputStream.read().also { nextByte = it } != -1) {
                    values.add(nextByte.toByte())
                }

                val bytes = ByteArray(values.size)
                for (i in bytes.indices) {
                    bytes[i] = values[i]
                }

                return String(bytes, 0, bytes.size, Charsets.UTF_8)
            }
        } catch (ex: Exception) {
            Timber.w(ex)
            return value
        }
    }

    companion object {

        private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_RSA
        private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_ECB
        private const val PADDING = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
        /**
         * This resolves to RSA/ECB/PKCS1Padding. It must match the block mode and padding set in
         * the key spec, because the keystore key is restricted to them.
         */
        private const val TRANSFORMATION = ALGORITHM + "/" + BLOCK_MODE + "/" + PADDING

        private const val KEY_ALIAS = "RalvivelKey"
        private const val KEY_PROVIDER = "AndroidKeyStore"
    }
}
