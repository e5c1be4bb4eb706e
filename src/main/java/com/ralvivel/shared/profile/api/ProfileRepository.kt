package com.ralvivel.shared.profile.api

import androidx.paging.PagingData

import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.profile.api.models.Country
import com.ralvivel.shared.profile.api.models.IbanMandate
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.profile.api.models.ProfileIban
import com.ralvivel.shared.profile.api.models.ProfileReview

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import models.AccountStatement

interface ProfileRepository {
    /**
     * This flow is used to update cached profile
     */
    val profileState: StateFlow<Profile?>

    /**
     * Set cached profile
     */
    fun setProfile(profile: Profile?)

    /**
     * Get profile
     * @param forceRefresh true if the profile need to refresh and update from API, false to use the cached one
     * @param usePersisted true if has to get profile from persistence storage first, then from API, false to use API only
     */
    suspend fun getProfile(forceRefresh: Boolean = false, usePersisted: Boolean = false): Profile

    /**
     * Get paginated list of IBANs
     */
    suspend fun getIbanList(
        limit: Int? = null,
        startingAfter: String? = null,
        refresh: Boolean = true
    ): PaginatedList<ProfileIban>

    suspend fun getPaginatedIbanList(): Flow<PagingData<ProfileIban>>

    /**
     * Get the whole list of IBANs
     */
    suspend fun getFullIbanList(refresh: Boolean): List<ProfileIban>?

    /**
     * Change the profile's IBAN
     */
    suspend fun changeIban(ibanId: String): PaginatedList<ProfileIban>?

    /**
     * Delete a profile's IBAN
     */
    suspend fun deleteIban(ibanId: String)

    /**
     * The return type is non-null, so having no extractions shows up as an empty list, never null.
     */
    suspend fun getIdentityDocumentExtractions(): List<IdentityDocumentExtraction>

    /**
     * Get account statement information by Id
     */
    suspend fun getAccountStatement(id: String): AccountStatement

    /**
     * Create a new account statement
     */
    suspend fun createAccountStatement(
        startDate: LocalDate,
        endDate: LocalDate,
        format: String
    ): String

    /**
     * Returns a single mandate for the given IBAN id, not a paginated list.
     */
    suspend fun requestMandates(ibanId: String): IbanMandate

    /**
     * forceUpdate defaults to false, so callers must pass true explicitly to ask for an update.
     */
    suspend fun getProfileReview(forceUpdate: Boolean = false): ProfileReview

    suspend fun updateProfileReviewAddress(reviewId: String, address: ProfileData.ProfileDataAddressObject)

    /**
     * Sends the address, email, phone and citizenship together for one review, unlike the
     * single-field update calls that follow.
     */
    suspend fun updatePersonalDetails(
        reviewId: String,
        address: ProfileReview.Address,
        email: String,
        phone: String,
        citizenship: String
    )

    /**
     * Latitude and longitude are nullable, so personal data can be updated without a position.
     */
    suspend fun updatePersonalData(profileData: ProfileData, latitude: Double?, longitude: Double?)

    suspend fun updateProfileReviewEmail(id: String, email: String)

    suspend fun updateProfileReviewPhone(id: String, phone: String)

    suspend fun updateProfileReviewCitizenship(id: String, citizenship: String)

    suspend fun updateProfileReviewDocument(reviewId: String, identityDocument: ProfileData.ProfileDataIdentification)

    suspend fun updateProfileReviewStatusToDone(reviewId: String)

    /**
     * This is not suspending, so the country list is read without a coroutine.
     */
    fun getPhoneSupportedCountries(): List<Country>

    /**
     * This and the document flag are plain properties, so UI code can read and set them directly.
     */
    var addressFlowFromPeriodicReview: Boolean

    var documentFlowFromPeriodicReview: Boolean

    suspend fun clearData()
}
