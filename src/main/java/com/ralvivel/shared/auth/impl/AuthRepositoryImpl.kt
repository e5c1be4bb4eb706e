/*
 * Keeps the auth status in preferences and, at start-up, checks that the access key, a master key,
 * the kSafe half and both certificates are stored, forcing logout otherwise.
 */
package com.ralvivel.shared.auth.impl

import com.ralvivel.consumer.models.errors.ForceLogoutException
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.auth.api.models.AuthStatus
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val localData: AuthLocalDataSource,
    private val preferences: PreferencesDataSource
) : AuthRepository {

    override var authStatus: AuthStatus = AuthStatus.DH
        get() = AuthStatus.entries
            .find { it.value == preferences.status }
            ?: AuthStatus.DH
        set(value) {
            field = value
            preferences.status = value.value
        }

    override fun initialize() {
        // Must run before the checks so localData.accessKey is loaded.
        localData.initializeAccessKey()

        val requirements = listOf(
            !localData.accessKey.isNullOrEmpty(),
            !preferences.kMasterBase64.isNullOrEmpty() || !preferences.kMasterEncrypted.isNullOrEmpty(),
            !preferences.kSafeApp.isNullOrEmpty(),
            !preferences.certApp.isNullOrEmpty(),
            !preferences.certSsl.isNullOrEmpty()
        )

        if (requirements.any { it.not() }) {
            // The list logs each check's result in order, e.g. [true, true, false, true, true]
            // means kSafeApp is missing.
            Timber.e("Missing required auth data after initialization: $requirements")
            throw ForceLogoutException("Missing required auth data")
        }
    }
}
