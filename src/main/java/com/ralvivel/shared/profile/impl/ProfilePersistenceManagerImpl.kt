/*
 * Caches the profile on the device as encrypted JSON in preferences, together with a stored flag
 * and a timestamp in seconds. storeProfile serializes the profile, encrypts it and writes all
 * three values. A disabled profile, or one whose required actions include the live selfie action,
 * is not cached, and any existing copy is cleared. getStoredProfile reverses that path and yields
 * null when data is missing or when decryption or parsing fails. isProfileStoredLocally reads only
 * the flag, so it reflects the last store or delete.
 */
package com.ralvivel.shared.profile.impl

import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfilePersistenceManager
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.security.EncryptionManager
import com.ralvivel.shared.security.getOrNull

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
internal class ProfilePersistenceManagerImpl @Inject constructor(
    private val preferences: PreferencesDataSource,
    private val encryptionManager: EncryptionManager
) : ProfilePersistenceManager {

    /**
     * Returns true only when encryption yields a value. A failed encryption or serialization
     * returns false and leaves earlier stored data in place.
     */
    override suspend fun storeProfile(profile: Profile): Boolean = withContext(Dispatchers.IO) {
        if (!shouldStoreProfile(profile)) {
            deleteStoredProfile()
            return@withContext false
        }

        try {
            val jsonString = json.encodeToString(profile)
            encryptionManager.encrypt(jsonString)
                .getOrNull()?.let { encryptedProfile ->
                    preferences.encryptedProfileData = encryptedProfile
                    preferences.isProfileStoredLocally = true
                    // Stores epoch seconds truncated to Int; for example, 1700000000123 ms becomes
                    // 1700000000.
                    preferences.profilePersistenceTimestamp = (System.currentTimeMillis() / 1000).toInt()
                    true
                } ?: false
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getStoredProfile(): Profile? = withContext(Dispatchers.IO) {
        val encryptedData = preferences.encryptedProfileData
        if (encryptedData.isNullOrEmpty()) {
            return@withContext null
        }

        return@withContext try {
            encryptionManager.decrypt(encryptedData)
                .getOrNull()?.let { decryptedJson ->
                    json.decodeFromString<Profile>(decryptedJson)
                }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun deleteStoredProfile() {
        withContext(Dispatchers.IO) {
            preferences.encryptedProfileData = null
            preferences.isProfileStoredLocally = false
            preferences.profilePersistenceTimestamp = 0
        }
    }

    override fun isProfileStoredLocally(): Boolean {
        return preferences.isProfileStoredLocally
    }

    private fun shouldStoreProfile(profile: Profile): Boolean {
        if (!profile.isEnabled) return false
        if (LIVE_SELFIE_ACTION in profile.requiredActions) return false
        return true
    }

    companion object {
        private const val LIVE_SELFIE_ACTION = "profile_picture_bribetra"
    }

    /**
     * ignoreUnknownKeys lets stored JSON carrying extra fields still decode, and encodeDefaults
     * writes default-valued fields so they round-trip.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
