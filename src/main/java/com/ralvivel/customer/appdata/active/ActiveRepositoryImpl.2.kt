package com.ralvivel.customer.appdata.active

import android.content.Context
import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.Month
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.ChangeEmailRequest
import com.ralvivel.consumer.models.ChangePhoneRequest
import com.ralvivel.consumer.models.IdentityDocumentRequest
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.ProfileAddressRequest
import com.ralvivel.consumer.models.ProfileBirthDetailsRequest
import com.ralvivel.consumer.models.ProfileBirthDetailsResponse
import com.ralvivel.consumer.models.ProfileFullNamesRequest
import com.ralvivel.consumer.models.ProfileIbanRequest
import com.ralvivel.consumer.models.ProfileIbanResponse
import com.ralvivel.consumer.models.ProfileTaxCodeRequest
import com.ralvivel.consumer.models.ProfileTaxCodeResponse
import com.ralvivel.consumer.models.RequiredActionResponse
import com.ralvivel.consumer.models.SkipRequiredActionRequest
import com.ralvivel.consumer.models.SkipRequiredActionResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.utils.toProfile
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfilePersistenceManager
import io.reactivex.rxjava3.core.Observable
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * After a profile fetch, this keeps the session profile, preferences, Braze attributes and the
 * locally persisted profile in step. The other calls are scoped to the current profile uid.
 */
@Singleton
class ActiveRepositoryImpl(
    private val context: Context,
    private val api: ActiveApiService,
    private val preferences: PreferencesDataSource,
    private val sessionVariables: SessionVariables,
    private val persistenceManager: ProfilePersistenceManager,
) : ActiveRepository {

    @Deprecated("Use coroutines version")
    override fun getProfileMeOld(forceRefresh: Boolean): Observable<ProfileMeResponse> {
        val currentProfile = sessionVariables.profile.current
        // The network is called only when a refresh is forced or the session has no profile yet.
        // Otherwise the cached profile is emitted as is, and none of the side effects run.
        return if (forceRefresh || currentProfile == null) {
            active { it.getProfileMeOld() }.doOnNext { profile ->
                setProfile(profile)
                // Braze is told to switch users on every fetch unless id diff checking is enabled
                // in the session config.
                val changeBrazeUser = !sessionVariables.config.brazeUserIdDiffCheckingEnabled
                updateProfileBraze(profile, changeBrazeUser)
                preferences.profileStatus = profile.status
                preferences.profileUid = profile.id
                // doOnNext cannot suspend, so runBlocking holds the emitting thread until the
                // local profile store or delete has finished.
                runBlocking {
                    storeProfileMeResponse(profile)
                }
                preferences.cachedOverpaymentFeeAmount = profile.availability?.overload?.fee?.amount
            }
        } else {
            Observable.just(currentProfile)
        }
    }

    override suspend fun getProfileMe(forceRefresh: Boolean): ProfileMeResponse {
        val currentProfile = sessionVariables.profile.current
        // Same caching rule as getProfileMeOld. The side effects run in the same order, with
        // storeProfileMeResponse called directly because this function already suspends.
        return if (forceRefresh || currentProfile == null) {
            val profile = api.getProfileMe()
            setProfile(profile)
            val changeBrazeUser = !sessionVariables.config.brazeUserIdDiffCheckingEnabled
            updateProfileBraze(profile, changeBrazeUser)
            preferences.profileStatus = profile.status
            preferences.profileUid = profile.id
            storeProfileMeResponse(profile)
            preferences.cachedOverpaymentFeeAmount = profile.availability?.overload?.fee?.amount
            profile
        } else {
            currentProfile
        }
    }

    @Suppress("LongMethod")
    private fun updateProfileBraze(profile: ProfileMeResponse, changeBrazeUser: Boolean) {
        val brazeUser = Braze.getInstance(context)

        if (changeBrazeUser) {
            // With diff checking off, changeUser runs on every fetch and the stored Braze uid is
            // left untouched.
            brazeUser.changeUser(profile.id)
        } else if (preferences.getBrazeProfileUid() != profile.id) {
            brazeUser.changeUser(profile.id)
            preferences.setBrazeProfileUid(profile.id)
        }
        val braze = brazeUser.currentUser

        val promoCode = profile.promo?.code
        // A null promo code never clears a value sent earlier; only a new non-null code is pushed.
        if (preferences.getBrazeProfilePromoCode() != promoCode && promoCode != null) {
            braze?.setCustomAttribute("system_promo-code_set", promoCode)
            preferences.setBrazeProfilePromoCode(promoCode)
        }

        val name = profile.name
        // Each attribute is sent to Braze only when it differs from the last value saved in
        // preferences, and that value is updated afterwards.
        if (preferences.getBrazeProfileName() != name) {
            braze?.setFirstName(name)
            preferences.setBrazeProfileName(name)
        }

        val email = profile.email
        if (preferences.getBrazeProfileEmail() != email) {
            braze?.setEmail(email)
            preferences.setBrazeProfileEmail(email)
        }

        val gender = profile.gender
        if (preferences.getBrazeProfileGender() != gender && gender != null) {
            braze?.setGender(Gender.getGender(gender)!!)
            preferences.setBrazeProfileGender(gender)
        }

        val birthDateObject = profile.birthDate
        // Epoch day is the change key. 1970-01-02 is stored as 1.
        val birthDate = birthDateObject?.toEpochDay()
        if (birthDateObject != null && birthDate != null && preferences.getBrazeProfileBirthDate() != birthDate) {
            // java.time months run 1–12, and Month.getMonth is given a zero-based index. March,
            // which is 3, becomes 2.
            braze?.setDateOfBirth(
                birthDateObject.year,
                Month.getMonth(birthDateObject.monthValue - 1)!!,
                birthDateObject.dayOfMonth,
            )
            preferences.setBrazeProfileBirthDate(birthDate)
        }

        // A new non-null MGM promo code marks the attribute true. When there is no code and
        // nothing has been recorded yet, it is marked false once. Storing "" afterwards stops the
        // false branch from firing on later refreshes.
        if (preferences.getBrazeMGMPromoCode() != profile.entitledPromo?.promoCode && profile.entitledPromo?.promoCode != null) {
            braze?.setCustomUserAttribute("user_promo-code-MGM_inserted", true)
            preferences.setBrazeMGMPromoCode(profile.entitledPromo?.promoCode)
        } else if (preferences.getBrazeMGMPromoCode() == null && profile.entitledPromo?.promoCode == null) {
            braze?.setCustomUserAttribute("user_promo-code-MGM_inserted", false)
            preferences.setBrazeMGMPromoCode("")
        }
    }

    // Only enabled profiles without a pending selfie check are kept locally; otherwise the stored copy is removed.
    internal suspend fun storeProfileMeResponse(profileMeResponse: ProfileMeResponse) {
        var isPersistedProfileStored = false
        try {
            val isEnabled = profileMeResponse.status == "ENABLE"
            val requiredAction =
                profileMeResponse.requiredActions.any {
                    it == "live_selfie" || it == "live_selfie_bribetra"
                }
            if (isEnabled && !requiredAction) {
                val monoProfile = profileMeResponse.toProfile()
                persistenceManager.storeProfile(monoProfile)
                isPersistedProfileStored = true
                // Epoch seconds narrowed to Int. Zero is written on the failure path.
                preferences.setProfilePersistenceTimestamp((System.currentTimeMillis() / 1000).toInt())
            } else {
                // A profile that is not enabled, or that still needs a live selfie, is sent to the
                // same cleanup as a failed conversion or store. Either way the stored copy is
                // deleted and the timestamp is reset.
                throw Exception()
            }
        } catch (e: Exception) {
            persistenceManager.deleteStoredProfile()
            isPersistedProfileStored = false
            preferences.setProfilePersistenceTimestamp(0)
        }
        // Runs on both paths, so this flag always matches the outcome of the attempt above.
        preferences.setProfileStoredLocally(isPersistedProfileStored)
    }

    override fun setProfilePersonOld(
        fullNamesRequest: ProfileFullNamesRequest,
    ): Observable<Response<Unit>> =
        active { it.setProfileFullNamesOld(getProfileUidOrThrow(), fullNamesRequest) }

    override suspend fun setProfilePerson(
        fullNamesRequest: ProfileFullNamesRequest,
    ): Response<Unit> =
        api.setProfileFullNames(getProfileUidOrThrow(), fullNamesRequest)

    override fun setProfileAddressOld(addressRequest: ProfileAddressRequest): Observable<Response<Unit>> =
        active { it.setProfileAddressesOld(getProfileUidOrThrow(), addressRequest) }

    override suspend fun setProfileAddress(
        addressRequest: ProfileAddressRequest,
    ) {
        api.setProfileAddresses(getProfileUidOrThrow(), addressRequest)
    }

    override suspend fun getRequiredActions(
        startingAfter: String?,
        limit: Int?,
    ): RequiredActionResponse = api.getRequiredActions(getProfileUidOrThrow(), startingAfter, limit)

    override suspend fun patchRequiredActions(key: String): SkipRequiredActionResponse =
        api.patchRequiredActions(getProfileUidOrThrow(), key, SkipRequiredActionRequest())

    override suspend fun setProfileBirthDetails(
        birthDetailsRequest: ProfileBirthDetailsRequest,
    ): ProfileBirthDetailsResponse = api.setProfileBirthDetails(getProfileUidOrThrow(), birthDetailsRequest)

    override fun setProfileTaxCode(
        taxCodeRequest: ProfileTaxCodeRequest,
    ): Observable<ProfileTaxCodeResponse> =
        active {
            it.setProfileTaxCodes(getProfileUidOrThrow(), taxCodeRequest)
        }.doOnNext { profileTaxCodeResponse ->
            preferences.profileAdmittedIdentityDocument = profileTaxCodeResponse.admittedIdentityDocument ?: emptyList()
        }

    override suspend fun setProfileTaxCodeCoroutines(
        taxCodeRequest: ProfileTaxCodeRequest,
    ): ProfileTaxCodeResponse =
        api.setProfileTaxCodesCoroutines(getProfileUidOrThrow(), taxCodeRequest)

    override suspend fun setRegistrationIban(ibanRequest: ProfileIbanRequest): ProfileIbanResponse =
        api.setRegistrationIban(getProfileUidOrThrow(), ibanRequest)

    override suspend fun setProfileIban(ibanRequest: ProfileIbanRequest): MultiIbanResponse =
        api.setProfileIban(getProfileUidOrThrow(), ibanRequest)

    override suspend fun confirmDocuments(identityDocumentRequest: IdentityDocumentRequest) {
        api.confirmDocuments(getProfileUidOrThrow(), identityDocumentRequest)
    }

    override fun verifyIbanOld(iban: String): Observable<ProfileIbanResponse> = active { it.verifyIbanOld(iban) }

    override fun resendProfileEmail(email: String): Observable<Unit> =
        active { it.resendProfileEmail(getProfileUidOrThrow(), email) }

    override fun changeEmailOld(email: String): Observable<Unit> =
        active { it.changeEmailOld(getProfileUidOrThrow(), ChangeEmailRequest(email)) }

    override suspend fun changeEmail(email: String) {
        api.changeEmail(getProfileUidOrThrow(), ChangeEmailRequest(email))
    }

    override fun verifyEmailOld(code: String): Observable<Response<Unit>> =
        active { it.verifyEmailOld(getProfileUidOrThrow(), code) }

    override suspend fun verifyEmail(code: String) {
        api.verifyEmail(getProfileUidOrThrow(), code)
    }

    override suspend fun changePhoneNumber(phone: String) {
        api.changePhoneNumber(getProfileUidOrThrow(), ChangePhoneRequest(phone))
    }
}
