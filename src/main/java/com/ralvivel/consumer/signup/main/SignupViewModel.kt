/*
 * Drives the signup screens: an injected Dagger component supplies the repositories, the session
 * profile is copied into preferences when the flow starts, and the profile's pending required
 * actions are turned into navigation destination ids. The activity reports user actions through
 * onUser, which tracks the current destination, clears a repository flag on destroy, or pushes
 * warning popups into a channel read through events. getCurrentSignupStep reads the session
 * profile on every call, so its answer follows whatever profile is current then. The companion
 * getNextStep maps a list passed in by the caller instead.
 */
package com.ralvivel.consumer.signup.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.signup.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.usecase.ShouldShowSatistagInRegistrationUseCase
import com.ralvivel.consumer.signup.main.model.SignupAction
import com.ralvivel.consumer.signup.main.model.SignupEvent
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SignupViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var shouldShowSatistagInRegistrationUseCase: ShouldShowSatistagInRegistrationUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Injection has to finish before any lateinit field is read, because both onUser and
     * getCurrentSignupStep use those fields.
     */
    init {
        val component = DaggerSignupComponent.factory().create(applicationComponent)
        component.inject(this)
    }

    /**
     * Channel() with no capacity is a rendezvous channel, so send waits for a collector. This is
     * why sends are launched in viewModelScope. Because of receiveAsFlow, each event reaches only
     * one collector.
     */
    private val _events: Channel<SignupEvent> = Channel()
    val events = _events.receiveAsFlow()

    /**
     * Stays -1 until the first DestinationChanged action arrives.
     */
    private var currentDestination = -1

    companion object {
        /**
         * The first matching action wins, in the order written. The Boolean is true only for the
         * two selfie destinations. For example, ["tax_codes", "addresses"] gives
         * (residentialAddressFragment, false), and an empty list falls through to
         * (signupLiveSelfieFragment, true). Unlike getCurrentSignupStep, this mapping has no
         * verify_email case.
         */
        fun getNextStep(requiredActions: List<String>) : Pair<Int, Boolean> {
            return if(requiredActions.contains("identity_document")){
                Pair(R.id.documentChooserFragment, false)
            } else if(requiredActions.contains("full_names")){
                Pair(R.id.nameAndSurnameFragment, false)
            } else if(requiredActions.contains("addresses")){
                Pair(R.id.residentialAddressFragment, false)
            } else if(requiredActions.contains("tax_codes")){
                Pair(R.id.signupProfileTaxCodeFragment, false)
            } else if(requiredActions.contains("birth_details")){
                Pair(R.id.signupProfileBirthDetailsFragment, false)
            } else if(requiredActions.contains("profile_picture_bribetra")){
                Pair(R.id.passiveLiveSelfieIntroFragment, true)
            } else {
                Pair(R.id.signupLiveSelfieFragment, true)
            }
        }
    }

    fun onUser(action: SignupAction) {
        when (action) {
            is SignupAction.Init -> {
                // When there is no current profile, preferences are left as they are, but the
                // opening is still tracked.
                sessionVariables.profile.current?.let { updateProfileData(it) }
                analytics.trackRegistrationStatusOpening()
            }
            is SignupAction.DestinationChanged -> {
                currentDestination = action.id
            }
            is SignupAction.ShowWarningPopup -> {
                viewModelScope.launch {
                    _events.send(SignupEvent.ShowWarningPopup(action.title, action.message))
                }
            }
            is SignupAction.ActivityDestroyed -> {
                profileRepository.addressFlowFromPeriodicReview = false
            }
        }
    }

    /**
     * Branches are tried in order and the first match decides. Multi-id results list earlier
     * screens first; for example, ["birth_details", "iban"] yields name, address, then birth
     * details. A profile with no required actions, a picture set and no satistag need yields only
     * the finish screen.
     */
    fun getCurrentSignupStep(): List<Int> {
        val profilePendingRequiredFields = sessionVariables.profile.current?.requiredActions.orEmpty()
        // This is true when the profile is null or has no picture data. In that case the selfie
        // step is returned even without a profile_picture action, and it takes precedence over the
        // satistag, parent_info and iban steps.
        val isUserProfilePictureNotSet = sessionVariables.profile.current?.profilePictures?.data.isNullOrEmpty()

        return when {
            profilePendingRequiredFields.contains("verify_email") ->
                listOf(R.id.confirmEmailFragment)

            profilePendingRequiredFields.contains("identity_document") ->
                listOf(R.id.documentChooserFragment)

            profilePendingRequiredFields.contains("full_names") ->
                listOf(R.id.nameAndSurnameFragment)

            profilePendingRequiredFields.contains("addresses") ->
                listOf(R.id.nameAndSurnameFragment, R.id.residentialAddressFragment)

            profilePendingRequiredFields.contains("tax_codes") ->
                listOf(R.id.nameAndSurnameFragment, R.id.residentialAddressFragment,
                    R.id.signupProfileTaxCodeFragment)

            profilePendingRequiredFields.contains("birth_details") ->
                listOf(R.id.nameAndSurnameFragment, R.id.residentialAddressFragment,
                    R.id.signupProfileBirthDetailsFragment)

            profilePendingRequiredFields.contains("profile_picture_bribetra") ->
                listOf(R.id.passiveLiveSelfieIntroFragment)

            profilePendingRequiredFields.contains("profile_picture") || isUserProfilePictureNotSet -> {
                listOf(R.id.signupLiveSelfieFragment)
            }
            shouldShowSatistag(profilePendingRequiredFields) -> {
                listOf(R.id.signupSatistagFragment)
            }

            profilePendingRequiredFields.contains("parent_info") -> {
                listOf(getUnderageNavAction())
            }


            // Either IBAN key leads here, and the config flag picks which of the two IBAN screens
            // is used.
            profilePendingRequiredFields.any { listOf("skippable_iban", "iban").contains(it) } -> {
                if (configRepository.showNewIbanScreen()) {
                    listOf(R.id.newIbanFragment)
                }
                else {
                    listOf(R.id.ibanFragment)
                }
            }
            else -> {
                listOf(R.id.signupProfileFinishFragment)
            }
        }
    }

    private fun shouldShowSatistag(requiredFields: List<String>): Boolean =
        shouldShowSatistagInRegistrationUseCase(requiredFields)

    /**
     * Only the first guardian's status is consulted. With no guardians, an existing guardianInfo
     * means the request is awaiting approval; without it, the parent info has to be entered.
     */
    private fun getUnderageNavAction(): Int {
        val guardians = sessionVariables.profile.current?.underage?.guardians ?: emptyList()
        if (guardians.isEmpty() && sessionVariables.profile.current?.underage?.guardianInfo != null) {
            return R.id.underageWaitingApprovalFragment
        }

        if (guardians.isEmpty()) {
            return R.id.underageEditParentInfoFragment
        }

        return when(guardians[0].relationshipStatus) {
            UnderageRelationshipStatus.REQUESTED,
            UnderageRelationshipStatus.VERIFIED -> R.id.underageWaitingApprovalFragment
            else -> R.id.underageEditParentInfoFragment
        }
    }

    /**
     * Copies the fetched profile into preferences so later signup screens can read it.
     */
    private fun updateProfileData(it: ProfileMeResponse) {
        preferences.profileUid = it.id
        // The stored first name is replaced only while no middle name is stored.
        if (preferences.profilePersonMiddleName.orEmpty().isEmpty()) {
            preferences.profilePersonName = it.name
        }
        preferences.profilePersonSurname = it.surname
        preferences.profileEmailAddress = it.email

        preferences.profileRequiredActions = it.requiredActions
        // This is true when the profile has no IBAN or an empty one.
        preferences.profileCanSkipTaxCode = it.iban?.iban.isNullOrEmpty()
        // The first non-empty snapshot is kept. Once stored, later calls do not replace it, unlike
        // profileRequiredActions on the line above.
        if (preferences.profileInitialRequiredActions.isNullOrEmpty()) {
            preferences.profileInitialRequiredActions = it.requiredActions
        }

        preferences.profileAddressCountry = it.address?.country

        // A null birth date stays null; otherwise it is stored as the string from
        // toFormattedString.
        preferences.profileBirthDate = it.birthDate?.let { birthDate -> birthDate.toFormattedString() }
        preferences.profileBirthPlace = it.birthPlace
        preferences.profileBirthGender = it.gender
        preferences.profileBirthCitizen = it.citizenship
        preferences.profileBirthCountry = it.birthCountry


        preferences.profileTaxCode = it.taxCode
    }
}
