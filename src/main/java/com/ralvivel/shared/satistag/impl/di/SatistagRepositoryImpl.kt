/*
 * Implements SatistagRepository on top of SatistagApiService. Each method makes one network call
 * and turns nullable DTO fields into domain defaults: empty strings, false, 0 or empty lists. It
 * catches no exceptions, so network and HTTP failures reach the caller. shouldShowInRegistration
 * is the only method that makes no call.
 */
package com.ralvivel.shared.satistag.impl.di

import com.ralvivel.shared.satistag.api.models.Satistag
import com.ralvivel.shared.satistag.api.models.SatistagAvailability
import com.ralvivel.shared.satistag.api.models.SatistagData
import com.ralvivel.shared.satistag.api.models.SatistagPreferences
import com.ralvivel.shared.satistag.api.models.SatistagRepository
import com.ralvivel.shared.satistag.api.models.SatistagSearchData
import com.ralvivel.shared.satistag.api.models.SatistagStatus
import com.ralvivel.shared.satistag.api.models.UserProfile
import com.ralvivel.shared.satistag.impl.dto.ActivateOldSatistagRequestDto
import com.ralvivel.shared.satistag.impl.dto.CheckSatistagRequestDto
import com.ralvivel.shared.satistag.impl.dto.CreateSatistagRequestDto
import com.ralvivel.shared.satistag.impl.dto.SatistagUpdatePreferencesRequestDto

import javax.inject.Inject

/**
 * The class has no scope annotation, so tagUser belongs to each instance Dagger creates.
 */
class SatistagRepositoryImpl @Inject constructor(
    private val apiService: SatistagApiService
) : SatistagRepository {

    // Satistag of the first profile created through this repository
    var tagUser: String? = null
    override suspend fun checkSatistag(
        uid: String,
        satistag: String
    ): SatistagAvailability {
        val statusText = apiService.checkSatistag(uid, CheckSatistagRequestDto(satistag)).status
        // A null status is treated as TAKEN. A status string the mapper does not know becomes
        // MODERATED.
        return statusText?.let { mapStatusToDomain(it) } ?: SatistagAvailability.TAKEN
    }

    override suspend fun createSatistag(
        uid: String,
        satistag: String
    ): UserProfile {
        val response = apiService.createSatistag(uid, CreateSatistagRequestDto(satistag))
        val profile = response.profile

        // Only the first successful create on this instance sets tagUser. If the profile is null,
        // tagUser stays null and a later call can still set it.
        if (tagUser == null) {
            tagUser = profile?.satistag
        }

        // A missing profile gives back a UserProfile with empty strings instead of an error.
        return UserProfile(
            name = profile?.name.orEmpty(),
            surname = profile?.surname.orEmpty(),
            satistag = profile?.satistag.orEmpty()
        )
    }

    override suspend fun getSatistagPreferences(
        uid: String
    ): SatistagPreferences {
        // A missing flag is read as not discoverable.
        val discoverable = apiService.getSatistagPreferences(uid).isSatistagDiscoverable ?: false
        return SatistagPreferences(discoverable)
    }

    override suspend fun updateSatistagPreferences(
        uid: String,
        preferences: Boolean
    ): SatistagPreferences {
        val response = apiService.updateSatistagPreferences(uid, SatistagUpdatePreferencesRequestDto(preferences))

        // consumerId is passed through unchanged and may be null.
        return SatistagPreferences(
            response.isSatistagDiscoverable ?: false,
            response.consumerId
        )
    }

    override suspend fun getUserSatistag(
        uid: String
    ): SatistagData {
        val response = apiService.getUserSatistagData(uid)

        // A null maxEditsLeft becomes 0 and a null list becomes an empty list. Only the exact
        // string "ACTIVE" maps to ACTIVE, so "active" or null becomes INACTIVE.
        return SatistagData(
            maxEditLeft = response.maxEditsLeft ?: 0,
            satistagList = response.satistagList?.map { dto ->
                Satistag(
                    satistag = dto.satistag.orEmpty(),
                    status = when (dto.status) {
                        "ACTIVE" -> SatistagStatus.ACTIVE
                        else -> SatistagStatus.INACTIVE
                    }
                )
            }.orEmpty()
        )
    }

    override suspend fun activateOldSatistag(oldTag: String, uid: String): Satistag {
        // The request always asks for ACTIVE. Named arguments keep uid and oldTag in their
        // matching path slots.
        val response = apiService.activateOldSatistag(request = ActivateOldSatistagRequestDto(status = "ACTIVE"),
            uid = uid, satistag = oldTag)

        // The returned status is read from the response, not assumed: anything other than "ACTIVE"
        // yields INACTIVE.
        return Satistag(
            satistag = response.satistag.orEmpty(),
            SatistagStatus.ACTIVE.takeIf { response.status == "ACTIVE" }
                ?: SatistagStatus.INACTIVE
        )
    }

    override fun shouldShowInRegistration(
        isFeatureActive: Boolean,
        isRegistrationActive: Boolean,
        requiredActions: List<String>
    ): Boolean {
        // All three conditions must hold. For example, both flags true with ["email", "satistag"]
        // gives true, but "Satistag" fails the case-sensitive contains.
        return isFeatureActive && isRegistrationActive &&
                requiredActions.contains("satistag")
    }

    override suspend fun searchSatistag(satistag: String, uid: String): SatistagSearchData {
        val response = apiService.searchSatistag(satistag = satistag, uid = uid)

        // consumerId and satistag fall back to "", while profilePictureUrl stays nullable.
        return SatistagSearchData(
            consumerId = response.consumerId.orEmpty(),
            satistag = response.satistag.orEmpty(),
            profilePictureUrl = response.profilePictureUrl
        )
    }

    override suspend fun getSuggestions(
        uid: String
    ): List<String> {
        return apiService.getSuggestions(uid).suggestions.orEmpty()
    }

    /**
     * The match is exact and case-sensitive. Unknown values fall to MODERATED, the same result as
     * "MODERATED" itself.
     */
    private fun mapStatusToDomain(status: String): SatistagAvailability {
        return when (status) {
            "AVAILABLE" -> SatistagAvailability.AVAILABLE
            "TAKEN" -> SatistagAvailability.TAKEN
            "MODERATED" -> SatistagAvailability.MODERATED
            else -> SatistagAvailability.MODERATED
        }
    }
}
