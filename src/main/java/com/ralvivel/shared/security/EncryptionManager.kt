package com.ralvivel.shared.security

/**
 * Interface for encryption and decryption of string data.
 */
interface EncryptionManager {
    /**
     * Encrypts plaintext data.
     *
     * @param plaintext The data to encrypt
     * @return EncryptionResult containing either encrypted data or error details
     */
    fun encrypt(plaintext: String): EncryptionResult

    /**
     * Decrypts encrypted data.
     *
     * @param encryptedData The encrypted data
     * @return EncryptionResult containing either decrypted data or error details
     */
    fun decrypt(encryptedData: String): EncryptionResult
}
