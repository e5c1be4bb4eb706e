/*
 * Contract for saving, reading and deleting a Profile on the device, plus a non-suspending
 * presence check.
 */
package com.ralvivel.shared.profile.api

import com.ralvivel.shared.profile.api.models.Profile

interface ProfilePersistenceManager {

    fun isProfileStoredLocally(): Boolean
    suspend fun getStoredProfile(): Profile?
    suspend fun storeProfile(profile: Profile): Boolean
    suspend fun deleteStoredProfile()
}
