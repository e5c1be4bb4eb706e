/*
 * Serves profile data by combining a remote API service, an in-memory local source, a disk
 * persistence manager and preferences. A profile read tries memory first, then a persisted copy if
 * it is still within its time window, and only then the network. A network result is written back
 * to memory, preferences, Braze and disk. Most other calls read the profile uid from preferences,
 * which updatePreferences writes after a network load, and throw IllegalStateException while it is
 * absent. The latest profile review is kept in a private field that each review update replaces,
 * and clearData resets these caches.
 */
package com.ralvivel.shared.profile.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.models.ChangeIbanRequestBody
import com.ralvivel.consumer.models.MandatesRequestBody
import com.ralvivel.customer.analytics.BrazeUserManager
import com.ralvivel.customer.utils.toDate
import com.ralvivel.customer.utils.toEndOfDayUTC
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfilePersistenceManager
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Country
import com.ralvivel.shared.profile.api.models.IbanMandate
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.profile.api.models.ProfileIban
import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.impl.models.AccountStatementRequest
import com.ralvivel.shared.profile.impl.models.ProfileReviewUpdateRequestDto
import com.ralvivel.shared.profile.impl.models.toAccountStatement
import com.ralvivel.shared.profile.impl.sources.GetIbanPagingSource
import com.ralvivel.shared.profile.impl.sources.ProfileDataSource
import com.ralvivel.shared.profile.impl.sources.ProfileLocalDataSource
import com.ralvivel.shared.profile.impl.sources.ProfileMockDataSource
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import models.AccountStatement

/**
 * Singleton scope means one instance per injection component, so the cached review and the two
 * periodic-review flags are shared by every class that injects the repository.
 */
@Singleton
internal class ProfileRepositoryImpl @Inject constructor(
    private val api: ProfileApiService,
    private val preferences: PreferencesDataSource,
    private val localDataSource: ProfileLocalDataSource,
    private val dataSource: ProfileDataSource,
    private val mockDataSource: ProfileMockDataSource,
    private val brazeUserManager: BrazeUserManager,
    private val persistenceManager: ProfilePersistenceManager,
) : ProfileRepository {

    /**
     * Exposes the local source's flow directly, so every setProfile here or in getProfile reaches
     * collectors without a copy held in this class.
     */
    override val profileState: StateFlow<Profile?> = localDataSource.profileState
    /**
     * Plain mutable flags with no synchronisation; only clearData resets them here.
     */
    override var addressFlowFromPeriodicReview: Boolean = false
    override var documentFlowFromPeriodicReview: Boolean = false
    /**
     * Null means no review has been fetched since creation or the last clearData.
     */
    private var profileReview: ProfileReview? = null

    /**
     * Clears memory, the cached review, both flags and the stored file, but leaves preferences
     * untouched, so profileUid and the persistence timestamps survive and uid-based calls keep
     * working.
     */
    override suspend fun clearData() {
        localDataSource.setProfile(null)
        localDataSource.fullIbanList = emptyList()
        profileReview = null
        documentFlowFromPeriodicReview = false
        addressFlowFromPeriodicReview = false
        persistenceManager.deleteStoredProfile()
    }

    override suspend fun getProfile(forceRefresh: Boolean, usePersisted: Boolean): Profile {
        // An in-memory profile wins whenever forceRefresh is false, and usePersisted is then
        // ignored.
        localDataSource.profileState.value?.takeIf { !forceRefresh }?.let { return it }

        // A persisted copy only fills memory; preferences, Braze and the stored file are not
        // rewritten on this path.
        if (usePersisted && !forceRefresh) {
            getPersistedProfileIfValid()?.let { persistedProfile ->
                localDataSource.setProfile(persistedProfile)
                return persistedProfile
            }
        }

        // Network path in order: map the response, publish it to memory, then preferences (which
        // sets the uid other calls need), then Braze, then disk.
        return api.getProfile().toProfile().also {
            localDataSource.setProfile(it)
            updatePreferences(it)
            brazeUserManager.updateUserProfile(it, false)
            persistenceManager.storeProfile(it)
        }
    }

    /**
     * Returns the stored profile only if one exists and its age in seconds is below the configured
     * interval; otherwise null, and the caller falls through to the network.
     */
    private suspend fun getPersistedProfileIfValid(): Profile? {
        if (!persistenceManager.isProfileStoredLocally()) {
            return null
        }

        val persistenceTimestamp = preferences.profilePersistenceTimestamp
        val configRefreshInterval = preferences.configPersistenceTimestamp
        // Seconds since the epoch as Int, matching the units compared against the stored
        // timestamp. Example: stored at 1000 and interval 600 gives a hit at 1500 (500 < 600) and
        // a miss at 1700 (700 is not below 600).
        val nowTimestamp = (System.currentTimeMillis() / 1000).toInt()

        // The stored profile is only used while it is younger than the configured interval
        return if (nowTimestamp - persistenceTimestamp < configRefreshInterval) {
            try {
                persistenceManager.getStoredProfile()
            } catch (e: Exception) {
                // An unreadable copy is deleted so later calls do not keep failing on it and go
                // straight to the network.
                persistenceManager.deleteStoredProfile()
                null
            }
        } else {
            null
        }
    }

    /**
     * A null status or a missing fee chain stores null in the matching preference.
     */
    private fun updatePreferences(profile: Profile) {
        preferences.profileUid = profile.id
        preferences.profileStatus = profile.status?.name
        preferences.cachedOverpaymentFeeAmount = profile.availability?.overload?.fee?.amount
    }

    /**
     * Updates memory only; the stored file and preferences keep their previous values.
     */
    override fun setProfile(profile: Profile?) {
        localDataSource.setProfile(profile)
    }

    /**
     * Fetches a single page using the caller's limit and cursor; the refresh flag plays no part in
     * the request.
     */
    override suspend fun getIbanList(limit: Int?, startingAfter: String?, refresh: Boolean): PaginatedList<ProfileIban> {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        return api.getIbanList(
            profileUid,
            limit = limit,
            startingAfter = startingAfter
        ).toPaginatedList {
            it.toProfileIban()
        }
    }

    /**
     * The uid is read inside the factory, so each new PagingSource, including one created after
     * invalidation, uses the current uid, and a missing uid throws during collection rather than
     * when this is called.
     */
    override suspend fun getPaginatedIbanList(): Flow<PagingData<ProfileIban>> {
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 3, initialLoadSize = 20),
            pagingSourceFactory = {
                val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
                GetIbanPagingSource(
                    profileUid,
                    api
                )
            }
        ).flow
    }

    /**
     * Serves the cached list unless it is empty or refresh is set. An empty cached result is
     * therefore always refetched.
     */
    override suspend fun getFullIbanList(refresh: Boolean): List<ProfileIban> {
        if (localDataSource.fullIbanList.isEmpty() || refresh) {
            val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
            var requestNextPage = true
            var cursor: String? = null
            val ibanList = mutableListOf<ProfileIban>()

            // Walks pages with the server's default limit. Example: pages of 2 and 1 items with
            // hasMore true then false give three IBANs after two requests.
            while (requestNextPage) {
                val paginatedIbanList = api.getIbanList(profileUid, startingAfter = cursor, limit = null)
                paginatedIbanList.data?.let {
                    ibanList.addAll(it.map { it.toProfileIban() })
                }
                // A null hasMore counts as false and ends the loop.
                requestNextPage = paginatedIbanList.hasMore == true
                // The next cursor is the id of the last item on this page.
                cursor = paginatedIbanList.data?.lastOrNull()?.id
            }

            // The cache is replaced only after every page has loaded, so a failed request leaves
            // the old list in place.
            localDataSource.fullIbanList = ibanList
            return ibanList
        } else return localDataSource.fullIbanList
    }

    /**
     * The start date goes through toDate and the end date through toEndOfDayUTC. A null id in the
     * response becomes an empty string rather than an error.
     */
    override suspend fun createAccountStatement(
        startDate: LocalDate,
        endDate: LocalDate,
        format: String
    ): String = api.createAccountStatement(
        params = AccountStatementRequest(
            format = format,
            period = AccountStatementRequest.Period(
                fromDate = startDate.toDate(),
                toDate = endDate.toEndOfDayUTC()
            )
        )
    ).id.orEmpty()

    override suspend fun getAccountStatement(id: String): AccountStatement =
        api.getAccountStatement(id).toAccountStatement()

    /**
     * Only the first review in the response is used. When none exists, a default ProfileReview is
     * returned without being cached, so the next call queries the API again.
     */
    override suspend fun getProfileReview(forceUpdate: Boolean): ProfileReview {
        profileReview?.takeIf { !forceUpdate }?.let { return it }
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        return api.getProfileReviews(profileUid)
            .data?.firstOrNull()?.toProfileReview()?.also {
                profileReview = it
            }
            ?: ProfileReview()
    }

    /**
     * Sends a request body with only email set and caches the review that the server returns. The
     * other update methods below follow the same pattern with their own fields.
     */
    override suspend fun updateProfileReviewEmail(id: String, email: String) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            id,
            ProfileReviewUpdateRequestDto(
                email = email
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }


    /**
     * Same pattern, setting phoneNumber only.
     */
    override suspend fun updateProfileReviewPhone(id: String, phone: String) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            id,
            ProfileReviewUpdateRequestDto(
                phoneNumber = phone
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }

    /**
     * Same pattern, setting citizenship only.
     */
    override suspend fun updateProfileReviewCitizenship(id: String, citizenship: String) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            id,
            ProfileReviewUpdateRequestDto(
                citizenship = citizenship
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }

    /**
     * Rebuilt on each call from availableRegions and sorted by country name rather than by code.
     */
    override fun getPhoneSupportedCountries(): List<Country> {
        return availableRegions.map {
            Country(
                code = it,
                name = it.countryName(),
                prefix = it.phonePrefix()
            )
        }.sortedBy {
            it.name
        }
    }

    /**
     * Converts the identity document to its DTO and caches the server's returned review.
     */
    override suspend fun updateProfileReviewDocument(
        reviewId: String,
        identityDocument: ProfileData.ProfileDataIdentification,
    ) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            reviewId,
            ProfileReviewUpdateRequestDto(
                identityDocument = identityDocument.toProfileDataIdentificationDto()
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }

    /**
     * Converts the address with toProfileReviewAddressDto, unlike updatePersonalDetails, which
     * uses toAddressDto on a review address.
     */
    override suspend fun updateProfileReviewAddress(
        reviewId: String,
        address: ProfileData.ProfileDataAddressObject,
    ) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            reviewId,
            ProfileReviewUpdateRequestDto(
                address = address.toProfileReviewAddressDto()
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }

    /**
     * Marks the review DONE and caches the server's returned review, so a later getProfileReview
     * without forceUpdate returns the updated status.
     */
    override suspend fun updateProfileReviewStatusToDone(reviewId: String) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            reviewId,
            ProfileReviewUpdateRequestDto(
                status = ProfileReview.Status.DONE
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }

    /**
     * Sends address, email, phone and citizenship in a single request instead of four separate
     * updates.
     */
    override suspend fun updatePersonalDetails(
        reviewId: String,
        address: ProfileReview.Address,
        email: String,
        phone: String,
        citizenship: String
    ) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updateProfileReviews(
            profileUid,
            reviewId,
            ProfileReviewUpdateRequestDto(
                address = address.toAddressDto(),
                email = email,
                phoneNumber = phone,
                citizenship = citizenship
            )
        ).toProfileReview().also {
            profileReview = it
        }
    }

    /**
     * Neither the in-memory nor the stored profile is changed here, so profileState keeps the old
     * data until getProfile runs with forceRefresh.
     */
    override suspend fun updatePersonalData(
        profileData: ProfileData,
        latitude: Double?,
        longitude: Double?
    ) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.updatePersonalData(latitude, longitude, profileUid, profileData.toProfileDataDto())
    }

    /**
     * Only the mapped data of the first page is returned; any hasMore flag or cursor in the
     * response is dropped.
     */
    override suspend fun getIdentityDocumentExtractions(): List<IdentityDocumentExtraction> {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        // The profile uid is passed as both profileId and userId. At most MAX_AUTO_FILL_EXTRACTIONS
        // results are requested.
        return dataSource.getIdentityDocumentExtractions(
            profileId = profileUid,
            userId = profileUid,
            startingAfter = null,
            limit = MAX_AUTO_FILL_EXTRACTIONS
        ).toPaginatedList { it.toIdentityDocumentExtractions() }.data
    }

    /**
     * The cached full IBAN list is not updated, so getFullIbanList without refresh still includes
     * the deleted entry.
     */
    override suspend fun deleteIban(ibanId: String) {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        api.deleteIban(profileUid, ibanId)
    }

    /**
     * Returns the server's list after the change, mapped to ProfileIban; the cached full list is
     * left unchanged.
     */
    override suspend fun changeIban(ibanId: String): PaginatedList<ProfileIban> {
        val profileUid = checkNotNull(preferences.profileUid) { "Missing: uid" }
        return api.changeIban(profileUid, ibanId, ChangeIbanRequestBody()).toPaginatedList {
            it.toProfileIban()
        }
    }

    /**
     * The mandate type is always sent as "SEPA"; the caller chooses only the IBAN.
     */
    override suspend fun requestMandates(ibanId: String): IbanMandate {
        val profileUid = checkNotNull(preferences.profileUid) {"Missing: uid"}
        return api.requestMandates(
            profileUid,
            ibanId,
            MandatesRequestBody(type = "SEPA")
        ).toIbanMandate()
    }

    companion object {
        /**
         * Caps how many document extractions getIdentityDocumentExtractions requests.
         */
        const val MAX_AUTO_FILL_EXTRACTIONS = 3
    }
}
