package com.ralvivel.shared.satispayplus.impl

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * CryptoManager - Utility class for encryption/decryption operations
 *
 *
 * Implementation details:
 * - Uses AndroidKeyStore with AES/GCM encryption
 * - GCM provides authenticated encryption (prevents tampering)
 * - IV (Initialization Vector) is automatically generated and prepended to ciphertext
 *
 * @deprecated Use EncryptionManager from :shared:security:api instead.
 * The new API provides better error handling with EncryptionResult.
 */
@Deprecated(
    message = "Use EncryptionManager from :shared:security:api instead. " +
            "The new API provides better error handling with EncryptionResult.",
    replaceWith = ReplaceWith(
        expression = "EncryptionManager",
        imports = ["com.ralvivel.shared.security.EncryptionManager"]
    ),
    level = DeprecationLevel.WARNING
)
/**
 * Contract for both methods: failures come back as null rather than an exception. The encrypted
 * form is one Base64 string holding the IV followed by the ciphertext, so only the encrypted
 * string needs storing.
 */
interface CryptoManager {
    /**
     * Encrypts a string using AES/GCM
     *
     * @param plaintext String to encrypt
     * @return Encrypted data as Base64 string, or null if encryption fails
     */
    fun encrypt(plaintext: String): String?

    /**
     * Decrypts an encrypted string
     *
     * @param encryptedData Base64 string containing IV + ciphertext
     * @return Decrypted plaintext, or null if decryption fails
     */
    fun decrypt(encryptedData: String): String?
}
