package com.ralvivel.shared.security

/**
 * Sealed class representing the result of an encryption operation.
 */
sealed class EncryptionResult {
    /**
     * Successful encryption result.
     *
     * @param data The resulting data
     */
    data class Success(val data: String) : EncryptionResult()

    /**
     * Failed encryption result.
     *
     * @param type The type of error that occurred
     * @param message Human-readable error message
     * @param exception The underlying exception that caused the error
     */
    data class Error(
        val type: ErrorType,
        val message: String,
        val exception: Throwable? = null
    ) : EncryptionResult()

    /**
     * Types of errors that can occur during encryption operations.
     */
    enum class ErrorType {
        /** AndroidKeystore is unavailable or a hardware/system-level keystore error occured */
        KEYSTORE_UNAVAILABLE,

        /** Key generation or retrieval failed */
        KEY_ERROR,

        /** Input validation failed */
        INVALID_INPUT,

        /** Encryption operation failed */
        ENCRYPTION_FAILED,

        /** Decryption operation failed */
        DECRYPTION_FAILED,

        /** Cryptographic operation failed due to algorithm/provider issue */
        CRYPTO_ERROR,

        /** Unknown error occurred */
        UNKNOWN
    }
}
