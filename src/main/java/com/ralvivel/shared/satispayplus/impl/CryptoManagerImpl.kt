package com.ralvivel.shared.satispayplus.impl

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

/**
 * CryptoManagerImpl - Implementation using AndroidKeyStore
 *
 * Security features:
 * - AES-256-GCM (authenticated encryption)
 * - Automatic IV generation and management
 *
 * @deprecated Use KeyStoreEncryptionManager from :shared:security:impl instead.
 * Inject EncryptionManager with @RalvivelPlusEncryption qualifier for the
 * same functionality.
 */
@Deprecated(
    message = "Use KeyStoreEncryptionManager from :shared:security:impl instead. " +
            "Inject EncryptionManager with @RalvivelPlusEncryption qualifier for the same functionality."
)
internal class CryptoManagerImpl @Inject constructor() : CryptoManager {

    /**
     * A KeyStore must be loaded before any lookup. AndroidKeyStore takes no input stream, so null
     * is passed.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply {
        load(null)
    }

    /**
     * Gets or creates the secret key for encryption
     * Key is stored in AndroidKeyStore
     */
    private val secretKey: SecretKey by lazy { getOrCreateSecretKey() }

    /**
     * No IV is passed to init: the key defaults to requiring randomized encryption, so the cipher
     * draws a fresh IV on every call. Example: 5 plaintext bytes plus a 16-byte tag give 21
     * ciphertext bytes; with the 12-byte IV that is 33 bytes, or 44 Base64 characters.
     */
    override fun encrypt(plaintext: String): String? {
        return try {
            val cipher = Cipher.getInstance(AES_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val iv = cipher.iv
            val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))

            // Concatenate IV + ciphertext (IV needed for decryption)
            val combined = ByteArray(ciphertext.size + IV_LENGTH_BYTES)
            // Copies exactly IV_LENGTH_BYTES, so decrypt can split the data at that fixed offset
            // without a stored length.
            System.arraycopy(iv, 0, combined, 0, IV_LENGTH_BYTES)
            System.arraycopy(ciphertext, 0, combined, IV_LENGTH_BYTES, ciphertext.size)

            // Return Base64 encoded for easy storage
            Base64.encodeToString(combined, Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure, such as an unavailable key or a provider error, is turned into null.
            e.printStackTrace()
            null
        }
    }

    override fun decrypt(encryptedData: String): String? {
        return try {
            // Invalid Base64 throws and yields null. Input shorter than 12 bytes makes copyOfRange
            // throw, which also yields null.
            val combined = Base64.decode(encryptedData, Base64.NO_WRAP)

            // Extract IV and ciphertext
            val iv = combined.copyOfRange(0, IV_LENGTH_BYTES)
            val ciphertext = combined.copyOfRange(IV_LENGTH_BYTES, combined.size)

            val cipher = Cipher.getInstance(AES_MODE)
            // The tag length must match what encryption appended. Here it is 128 bits.
            val spec = GCMParameterSpec(128, iv) // 128-bit tag length
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            // doFinal checks the GCM tag. Altered data or a different key throws here and yields
            // null instead of returning garbage.
            val plaintext = cipher.doFinal(ciphertext)
            String(plaintext, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Every value shares this one alias. If the key is deleted or regenerated, all previously
     * stored values stop decrypting.
     */
    private fun getOrCreateSecretKey(): SecretKey {
        // Check if key already exists
        if (keyStore.containsAlias(KEY_ALIAS)) {
            val entry = keyStore.getKey(KEY_ALIAS, null)
            return entry as SecretKey
        }

        // Create new key
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE
        )

        // GCM requires NoPadding, and the key allows only GCM with no padding. Changing AES_MODE
        // therefore makes cipher init fail.
        val keySpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        keyGenerator.init(keySpec)
        return keyGenerator.generateKey()
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "com.ralvivel.satispayplus.key"
        private const val AES_MODE = "AES/GCM/NoPadding"
        private const val IV_LENGTH_BYTES = 12 // GCM standard IV length
    }
}
