/*
 * Supplies license bytes for the DOT SDK and caches them in a file in the app's files directory,
 * with an expiry kept in preferences. getLicenseBytes reuses that file until the expiry passes.
 * After that it downloads a fresh license and stores it with a new expiry seven days ahead.
 */
package com.ralvivel.customer.liveselfie

import android.content.Context
import com.bribetra.dot.core.DotSdk
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.io.File
import java.io.FileOutputStream
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import timber.log.Timber

class DotSdkManager @Inject constructor(
    private val context: Context,
    private val activeRepository: ActiveRepository,
    private val authRepository: OldAuthRepository,
    private val preferences: PreferencesDataSource,
) {

    fun isSdkInitialized() = DotSdk.isInitialized

    suspend fun getLicenseBytes(): ByteArray {
        return try {
            if (shouldFetchLicense()) {
                // When the active repository reports locked, the URL and bytes come from the auth
                // repository. Otherwise they come from the active repository.
                val licenseBytes: ByteArray = if (activeRepository.isLocked()) {
                    val licenseUrl = authRepository.getBribetraLicenseUrl()
                    authRepository.getBribetraLicenseBytes(licenseUrl)
                } else {
                    val licenseUrl = activeRepository.getBribetraLicenseUrl()
                    activeRepository.getBribetraLicenseBytes(licenseUrl)
                }
                storeLicense(licenseBytes)
                licenseBytes
            } else {
                File(context.filesDir, DOT_LICENSE_FILE_NAME).readBytes()
            }
        } catch (e: Exception) {
            Timber.e(e)
            ByteArray(0)
        }
    }

    fun shouldFetchLicense(): Boolean {
        return if (!File(context.filesDir, DOT_LICENSE_FILE_NAME).exists()) {
            true
        } else {
            val bribetraLicenseExpirationTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(preferences.bribetraLicenseExpirationTime),
                ZoneId.systemDefault(),
            )
            // The license counts as expired once the current time reaches the stored expiry. A
            // license saved at noon is refetched from noon seven days later.
            ZonedDateTime.now().compareTo(bribetraLicenseExpirationTime) >= 0
        }
    }

    private fun storeLicense(licenseBytes: ByteArray) {
        File(context.filesDir, DOT_LICENSE_FILE_NAME).apply {
            FileOutputStream(this).use { stream -> stream.write(licenseBytes) }
        }
        // The expiry is recorded only after the write completes. If writing throws,
        // getLicenseBytes returns an empty array.
        preferences.bribetraLicenseExpirationTime = getExpirationTime()
    }

    private fun getExpirationTime() = ZonedDateTime.now().plusDays(7).toInstant().toEpochMilli()

    companion object {
        const val DOT_LICENSE_FILE_NAME = "dot_license"
    }
}
