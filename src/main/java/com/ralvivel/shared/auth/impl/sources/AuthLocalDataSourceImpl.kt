/*
 * Exposes the access key through AccessKeyProvider, which decrypts on read and encrypts on write,
 * and turns a missing key into a ForceLogoutException.
 */
package com.ralvivel.shared.auth.impl.sources

import com.ralvivel.consumer.models.errors.ForceLogoutException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthLocalDataSourceImpl @Inject constructor(
    private val accessKeyProvider: AccessKeyProvider
) : AuthLocalDataSource {
    override var accessKey: String?
        get() = accessKeyProvider.get()
        set(value) {
            accessKeyProvider.set(value)
        }

    override fun getAccessKeyOrThrow(): String {
        // The getter decrypts on every access, so this reads it once into a local.
        val accessKey = accessKey ?: throw ForceLogoutException("Parameter: Missing accessKey!")
        return accessKey
    }

    override fun initializeAccessKey() {
        accessKeyProvider.ensureMigrated()
    }
}
