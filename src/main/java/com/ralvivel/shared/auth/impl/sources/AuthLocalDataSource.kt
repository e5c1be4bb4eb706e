package com.ralvivel.shared.auth.impl.sources

interface AuthLocalDataSource {
    /**
     * Returns the access key, throwing a ForceLogoutException when it is missing.
     */
    fun getAccessKeyOrThrow(): String

    /**
     * Null when no key is stored or it could not be decrypted; assigning null removes the stored
     * key.
     */
    var accessKey: String?

    /**
     * Ensures the [AccessKeyProvider] encryption migration has been initialized.
     * This should be called at app startup to avoid blocking operations
     * during the first access key read.
     */
    fun initializeAccessKey()
}
